/*
 * Checks that IApplicationObserver calls made through a Proxy arrive at a Stub with the same
 * arguments and in the same order. A plain Binder that forwards onTransact to the Stub plays the
 * observer in another process, so asInterface cannot find a local interface and has to build a
 * Proxy.
 */
package com.lanvilio.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.IApplicationObserver;
import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IApplicationObserverTest {
    @Test
    public void callsThroughTheProxyReachTheStubWithTheirArguments() throws RemoteException {
        List<String> calls = new ArrayList<String>();
        IApplicationObserver.Stub stub = new IApplicationObserver.Stub() {
            @Override
            public void onResumeUpdate(String activity) {
                calls.add("resumed " + activity);
            }

            @Override
            public void onProcessDied(int pid, int uid, String package_name) {
                calls.add("died " + pid + " " + uid + " " + package_name);
            }
        };
        // another process's observer: only transact reaches it
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                // Forwards the raw parcels to the Stub, which unpacks them just as it would for a
                // call from another process.
                return stub.onTransact(code, data, reply, flags);
            }
        };

        // This Binder has no attached interface, so asInterface returns a Proxy, which the next
        // line confirms.
        IApplicationObserver observer = IApplicationObserver.Stub.asInterface(remote);
        assertNotSame(stub, observer);
        // The Stub itself is found locally and returned unchanged.
        assertSame(stub, IApplicationObserver.Stub.asInterface(stub));
        observer.onResumeUpdate("com.example/.Main");
        observer.onProcessDied(1234, 10001, "com.example");

        assertEquals(List.of("resumed com.example/.Main", "died 1234 10001 com.example"), calls);
    }
}

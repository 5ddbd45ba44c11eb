/*
 * Checks that YLSysServiceManager writes and reads config values through the Binder registered
 * under YLSysService.SERVICE_NAME. It also checks that, with nothing registered, the manager falls
 * back to the caller's defaults. Each test starts with FreshDevice.reset.
 */
package com.lanvilio.android.sysservice;

import static org.junit.Assert.assertEquals;

import android.net.sysservice.YLSysServiceManager;
import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.lanvilio.android.FreshDevice;
import com.lanvilio.android.stubs.YLSysService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YLSysServiceManagerTest {
    @Before
    public void setUp() throws Exception {
        FreshDevice.reset();
    }

    @Test
    public void readsBackWhatWasSetThroughTheRemoteService() {
        YLSysService service = new YLSysService();
        // another process's service: only transact reaches it, so the calls go through the Proxy
        ServiceManager.addService(YLSysService.SERVICE_NAME, new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                // Returning the stub's own result means an unknown code is answered exactly as the
                // stub would answer it.
                return service.onTransact(code, data, reply, flags);
            }
        });
        YLSysServiceManager manager = YLSysServiceManager.getInstance();

        manager.cfg_set_string("features.launcher_default", "com.example/.Home");
        manager.cfg_set_int("system.mode", 2);

        // Keys that were set come back as written, and absent keys give the default passed with
        // each read, for strings and ints alike.
        assertEquals("com.example/.Home", manager.cfg_get_string("features.launcher_default", ""));
        assertEquals(2, manager.cfg_get_int("system.mode", 0));
        assertEquals("none", manager.cfg_get_string("features.absent", "none"));
        assertEquals(7, manager.cfg_get_int("features.absent", 7));
    }

    @Test
    public void givesDefaultsWhenNoServiceIsRegistered() {
        YLSysServiceManager manager = YLSysServiceManager.getInstance();
        // With no service under the name, this set is lost without an exception, so the read after
        // it still gives the default 0.
        manager.cfg_set_int("system.mode", 2);

        assertEquals(0, manager.cfg_get_int("system.mode", 0));
        assertEquals("none", manager.cfg_get_string("features.launcher_default", "none"));
    }
}

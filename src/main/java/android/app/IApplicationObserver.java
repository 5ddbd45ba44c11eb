package android.app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * System private interface between the AMS and BSS Service to check application
 */
public interface IApplicationObserver extends IInterface {
    /** Local-side IPC implementation stub class. */
    public abstract class Stub extends Binder implements IApplicationObserver {
        /**
         * Both ends must use this exact string, because the proxy writes it as the interface token
         * and enforceInterface checks it on arrival.
         */
        private static final String DESCRIPTOR = "android.app.IApplicationObserver";

        /** Construct the stub and attach it to the interface. */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IApplicationObserver interface,
         * generating a proxy if needed.
         */
        public static IApplicationObserver asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // In the same process this returns the stub itself, so calls skip parceling and run as
            // direct method calls.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IApplicationObserver) {
                return (IApplicationObserver) iin;
            }
            // A remote binder is wrapped in a new Proxy on every call; no instance is cached.
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onResumeUpdate:
                    // Rejects a parcel whose interface token is not this DESCRIPTOR, so a call
                    // meant for another interface is not read as this one.
                    data.enforceInterface(DESCRIPTOR);
                    // No reply is written, since the proxy sends these calls one-way and passes a
                    // null reply.
                    String _arg0 = data.readString();
                    this.onResumeUpdate(_arg0);
                    return true;
                case TRANSACTION_onProcessDied:
                    data.enforceInterface(DESCRIPTOR);
                    // Must read pid, uid, then name in the same order onProcessDied writes them.
                    int _arg1 = data.readInt();
                    int _arg2 = data.readInt();
                    String _arg3 = data.readString();
                    this.onProcessDied(_arg1, _arg2, _arg3);
                    return true;
            }
            // Unknown codes go to the Binder default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IApplicationObserver {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * The client notify AMS when resume next visible activity
             */
            @Override
            public void onResumeUpdate(String activity) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(activity);
                    // FLAG_ONEWAY makes transact return without waiting, so exceptions thrown by
                    // the receiver never reach this caller.
                    this.mRemote.transact(TRANSACTION_onResumeUpdate, _data, null, FLAG_ONEWAY);
                } finally {
                    // Runs even if transact throws, so the pooled parcel is always returned.
                    _data.recycle();
                }
            }

            /**
             * The client notify the AMS when a process is died
             */
            @Override
            public void onProcessDied(int pid, int uid, String package_name) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(pid);
                    _data.writeInt(uid);
                    _data.writeString(package_name);
                    this.mRemote.transact(TRANSACTION_onProcessDied, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }

        /**
         * Both sides must agree on these codes; inserting a method before another shifts the later
         * code by one.
         */
        static final int TRANSACTION_onResumeUpdate = Binder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onProcessDied = (Binder.FIRST_CALL_TRANSACTION + 1);
    }

    /** @hide The client notify the AMS when a process is resumed */
    void onResumeUpdate(String activity) throws RemoteException;

    /** @hide The client notify the AMS when a process is died */
    void onProcessDied(int pid, int uid, String package_name) throws RemoteException;
}

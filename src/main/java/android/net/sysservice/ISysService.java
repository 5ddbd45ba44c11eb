/*
 * Carries four config calls over Binder: reading and writing string and int values by key, with a
 * default value for each read. The caller gets an ISysService from asInterface. In the same
 * process that is the Stub itself and calls are direct. Otherwise it is a Proxy that writes the
 * interface token and arguments into a Parcel and calls transact. On the other side, onTransact
 * checks the token, reads the arguments in the same order, calls the Stub's method and writes the
 * reply. The transaction codes and the argument order are shared by Proxy and onTransact and must
 * change together.
 */
package android.net.sysservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * System private interface to the YLSysService, which reads and writes the system config
 */
public interface ISysService extends IInterface {
    /** Local-side IPC implementation stub class. */
    public abstract class Stub extends Binder implements ISysService {
        /**
         * The token the Proxy writes first in every request and onTransact checks with
         * enforceInterface; if the two sides disagree, the call fails.
         */
        private static final String DESCRIPTOR = "android.net.sysservice.ISysService";

        /** Construct the stub and attach it to the interface. */
        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface in asInterface
            // returns it in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an ISysService interface,
         * generating a proxy if needed.
         */
        public static ISysService asInterface(IBinder obj) {
            // A null binder gives a null interface instead of a Proxy.
            if (obj == null) {
                return null;
            }
            // A local Stub is returned as itself, and its calls skip parceling entirely.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof ISysService) {
                return (ISysService) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Each case reads the arguments in the order the matching Proxy method wrote them: the key
         * first, then the default or the value.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the standard descriptor query without checking a token.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_cfg_get_string: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.cfg_get_string(data.readString(), data.readString());
                    // The no-exception header goes before the result, because the Proxy calls
                    // readException before it reads the value.
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_cfg_set_string:
                    data.enforceInterface(DESCRIPTOR);
                    this.cfg_set_string(data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_cfg_get_int: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.cfg_get_int(data.readString(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_cfg_set_int:
                    data.enforceInterface(DESCRIPTOR);
                    this.cfg_set_int(data.readString(), data.readInt());
                    reply.writeNoException();
                    return true;
            }
            // Codes this interface does not know go to Binder's own handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements ISysService {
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

            @Override
            public String cfg_get_string(String key, String def_str) throws RemoteException {
                // Both parcels are recycled in finally, so they return to the pool even when
                // transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(key);
                    _data.writeString(def_str);
                    this.mRemote.transact(TRANSACTION_cfg_get_string, _data, _reply, 0);
                    // Rethrows, on the caller's side, an exception the service wrote into the
                    // reply. Only after it passes is the string read.
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void cfg_set_string(String key, String str) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(key);
                    _data.writeString(str);
                    this.mRemote.transact(TRANSACTION_cfg_set_string, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int cfg_get_int(String key, int def_val) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(key);
                    _data.writeInt(def_val);
                    this.mRemote.transact(TRANSACTION_cfg_get_int, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void cfg_set_int(String key, int val) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(key);
                    _data.writeInt(val);
                    this.mRemote.transact(TRANSACTION_cfg_set_int, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * The codes count up from FIRST_CALL_TRANSACTION in declaration order. A new call needs a
         * new code on both sides, and reordering the codes would break callers built against the
         * old numbering.
         */
        static final int TRANSACTION_cfg_get_string = Binder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_cfg_set_string = (Binder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_cfg_get_int = (Binder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_cfg_set_int = (Binder.FIRST_CALL_TRANSACTION + 3);
    }

    String cfg_get_string(String key, String def_str) throws RemoteException;

    void cfg_set_string(String key, String str) throws RemoteException;

    int cfg_get_int(String key, int def_val) throws RemoteException;

    void cfg_set_int(String key, int val) throws RemoteException;
}

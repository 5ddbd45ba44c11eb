package com.lanvilio.android.service.language;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Client side of the language service: each call sends its argument under the transaction code
 * that ILangD gives it and reads its result from the reply.
 */
public class BpLangD implements ILangD {
    private static final String SERVICE_NAME = "langd";

    private final IBinder mRemote;

    public BpLangD(IBinder remote) {
        mRemote = remote;
    }

    /**
     * The name that the language service registers under in ServiceManager.
     */
    public static String serviceName() {
        return SERVICE_NAME;
    }

    @Override
    public String getCurrentLanguage() throws RemoteException {
        return transactForString(GET_CUREENT_LANGUAGE_TRANSACTION);
    }

    @Override
    public List<LangInfo> getLanguageList() throws RemoteException {
        Parcel reply = transact(GET_LANGUAGE_LIST_TRANSACTION);
        try {
            return reply.createTypedArrayList(LangInfo.CREATOR);
        } finally {
            reply.recycle();
        }
    }

    @Override
    public String mark(String text) throws RemoteException {
        return transactForString(MARK_TRANSACTION, text);
    }

    @Override
    public String translateMarked(String text) throws RemoteException {
        return transactForString(TRANSLATE_MARKED_TRANSACTION, text);
    }

    @Override
    public String translate(String text) throws RemoteException {
        return transactForString(TRANSLATE_TRANSACTION, text);
    }

    @Override
    public void loadCurrentLanguage() throws RemoteException {
        transact(LOAD_CURRENT_LANGUAGE).recycle();
    }

    private String transactForString(int code, String... args) throws RemoteException {
        Parcel reply = transact(code, args);
        try {
            return reply.readString();
        } finally {
            reply.recycle();
        }
    }

    /**
     * Returns the reply, which the caller recycles once it is read.
     */
    private Parcel transact(int code, String... args) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            for (String arg : args) {
                data.writeString(arg);
            }
            mRemote.transact(code, data, reply, 0);
        } finally {
            data.recycle();
        }
        return reply;
    }
}

/*
 * Declares the remote calls of a language service: reading the current language and the list of
 * languages, marking and translating text, and reloading the current language. Each call has a
 * transaction code counting up from IBinder.FIRST_CALL_TRANSACTION in declaration order, and the
 * proxy and the service must use the same numbers.
 */
package com.lanvilio.android.service.language;

import android.os.IBinder;
import android.os.RemoteException;

import java.util.List;

public interface ILangD {
    public static final int GET_CUREENT_LANGUAGE_TRANSACTION = IBinder.FIRST_CALL_TRANSACTION;
    public static final int GET_LANGUAGE_LIST_TRANSACTION = IBinder.FIRST_CALL_TRANSACTION + 1;
    public static final int MARK_TRANSACTION = IBinder.FIRST_CALL_TRANSACTION + 2;
    public static final int TRANSLATE_MARKED_TRANSACTION = IBinder.FIRST_CALL_TRANSACTION + 3;
    public static final int TRANSLATE_TRANSACTION = IBinder.FIRST_CALL_TRANSACTION + 4;
    public static final int LOAD_CURRENT_LANGUAGE = IBinder.FIRST_CALL_TRANSACTION + 5;

    public String getCurrentLanguage() throws RemoteException;

    public List<LangInfo> getLanguageList() throws RemoteException;

    public String mark(String text) throws RemoteException;

    public String translateMarked(String text) throws RemoteException;

    public String translate(String text) throws RemoteException;

    public void loadCurrentLanguage() throws RemoteException;

}

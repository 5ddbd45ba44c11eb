package com.lanvilio.android.stubs;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import com.lanvilio.android.service.language.ILangD;
import com.lanvilio.android.service.language.LangInfo;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the device's language service: a Binder that answers the ILangD transactions as
 * BpLangD sends them. Register it with ServiceManager.addService(BpLangD.serviceName(), ...).
 * <p>
 * The languages come from the "*.lang" files of a folder (stubs/languages): "@OrigName=",
 * "@TranName=", "@LangFile=" and "@FontName=" lines give the LangInfo fields, every other
 * "text=translation" line a translation. The current language is the one whose OrigName the config
 * key CURRENT_LANGUAGE_KEY holds ("English" when it is absent); loadCurrentLanguage reads it again.
 * mark wraps a text in MARK_START and MARK_END.
 */
public class LangDService extends Binder {
    public static final String CURRENT_LANGUAGE_KEY = "language.current";
    public static final String MARK_START = "\u0002";
    public static final String MARK_END = "\u0003";
    private static final Pattern MARKED = Pattern.compile(MARK_START + "(.*?)" + MARK_END, Pattern.DOTALL);

    private final List<LangInfo> mLanguages = new ArrayList<LangInfo>();
    private final Map<String, Map<String, String>> mTranslations = new HashMap<String, Map<String, String>>();
    private String mCurrentLanguage;
    private Map<String, String> mCurrentTranslations;

    public LangDService(File folder) throws IOException {
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".lang"));
        if (files == null) {
            throw new IOException("no language folder " + folder);
        }
        Arrays.sort(files);
        for (File file : files) {
            readLanguage(file);
        }
        loadCurrentLanguage();
    }

    private void readLanguage(File file) throws IOException {
        LangInfo info = new LangInfo();
        Map<String, String> translations = new HashMap<String, String>();
        for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
            int split = line.indexOf('=');
            if (split < 0) {
                continue;
            }
            String text = line.substring(0, split);
            String value = line.substring(split + 1);
            switch (text) {
                case "@OrigName": info.OrigName = value; break;
                case "@TranName": info.TranName = value; break;
                case "@LangFile": info.LangFile = value; break;
                case "@FontName": info.FontName = value; break;
                default: translations.put(text, value);
            }
        }
        mLanguages.add(info);
        mTranslations.put(info.OrigName, translations);
    }

    private void loadCurrentLanguage() {
        mCurrentLanguage = ConfigStore.get(CURRENT_LANGUAGE_KEY, "English");
        mCurrentTranslations = mTranslations.getOrDefault(mCurrentLanguage, Collections.emptyMap());
    }

    private String translate(String text) {
        return mCurrentTranslations.getOrDefault(text, text);
    }

    private String translateMarked(String text) {
        Matcher marked = MARKED.matcher(text);
        StringBuffer result = new StringBuffer();
        while (marked.find()) {
            marked.appendReplacement(result, Matcher.quoteReplacement(translate(marked.group(1))));
        }
        return marked.appendTail(result).toString();
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case ILangD.GET_CUREENT_LANGUAGE_TRANSACTION:
                reply.writeString(mCurrentLanguage);
                return true;
            case ILangD.GET_LANGUAGE_LIST_TRANSACTION:
                reply.writeTypedList(mLanguages);
                return true;
            case ILangD.MARK_TRANSACTION:
                reply.writeString(MARK_START + data.readString() + MARK_END);
                return true;
            case ILangD.TRANSLATE_MARKED_TRANSACTION:
                reply.writeString(translateMarked(data.readString()));
                return true;
            case ILangD.TRANSLATE_TRANSACTION:
                reply.writeString(translate(data.readString()));
                return true;
            case ILangD.LOAD_CURRENT_LANGUAGE:
                loadCurrentLanguage();
                return true;
        }
        return super.onTransact(code, data, reply, flags);
    }
}

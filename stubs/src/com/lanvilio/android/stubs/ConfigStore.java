package com.lanvilio.android.stubs;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the device's config store, which the native library libsysservice_jni keeps on
 * the device. One in-memory map of keys and values, read and written by ShadowSysServiceJNI (the
 * native library), YLSysService (the config Binder service) and LangDService (the language
 * service), so that a value written through one is read through the others.
 */
public class ConfigStore {
    private static final Map<String, String> sValues = new HashMap<String, String>();

    public static String get(String key) {
        return sValues.get(key);
    }

    public static String get(String key, String def) {
        String value = sValues.get(key);
        return value != null ? value : def;
    }

    /**
     * Gives def when the key is absent or holds no number.
     */
    public static int getInt(String key, int def) {
        try {
            return Integer.parseInt(get(key, Integer.toString(def)).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static void put(String key, Object value) {
        sValues.put(key, String.valueOf(value));
    }

    public static boolean remove(String key) {
        return sValues.remove(key) != null;
    }

    public static void clear() {
        sValues.clear();
    }
}

package com.lanvilio.android;

import android.net.sysservice.YLSysServiceManager;

import com.lanvilio.android.service.language.LanguageManager;
import com.lanvilio.android.stubs.ConfigStore;
import com.lanvilio.android.stubs.ShadowDeviceServiceManager;
import com.lanvilio.android.utils.YLSystemConfigs;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Robolectric keeps static state across the tests of one sandbox: this drops the library's
 * singletons and cached settings, the registered services and the config store, so that each test
 * starts on a fresh device.
 */
public final class FreshDevice {
    public static void reset() throws IllegalAccessException {
        ShadowDeviceServiceManager.clearServices();
        ConfigStore.clear();
        for (Class<?> type : new Class<?>[] {YLSysServiceManager.class, LanguageManager.class, YLSystemConfigs.class}) {
            for (Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) && Modifier.isPrivate(modifiers) && !Modifier.isFinal(modifiers)) {
                    // -1 and null are what these classes take for "not read yet"
                    field.setAccessible(true);
                    field.set(null, field.getType() == int.class ? (Object) (-1) : null);
                }
            }
        }
    }
}

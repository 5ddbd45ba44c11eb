package com.lanvilio.android;

import android.net.sysservice.SysService;
import android.net.sysservice.YLSysServiceManager;
import android.os.ServiceManager;

import com.lanvilio.android.service.language.BpLangD;

import com.lanvilio.android.service.language.LanguageManager;
import com.lanvilio.android.stubs.ConfigStore;
import com.lanvilio.android.stubs.LangDService;
import com.lanvilio.android.stubs.ShadowDeviceServiceManager;
import com.lanvilio.android.utils.YLSystemConfigs;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.util.List;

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

    /**
     * Writes the test's own language files, English and French, into the folder, makes the
     * language the current one in the device's config and registers the language service.
     */
    public static void startLanguageService(File folder, String currentLanguage) throws IOException {
        Files.write(new File(folder, "English.lang").toPath(),
                List.of("@OrigName=English", "@TranName=English", "@LangFile=English.lang", "@FontName=Roboto"));
        Files.write(new File(folder, "French.lang").toPath(), List.of("@OrigName=French", "@TranName=Français",
                "@LangFile=French.lang", "@FontName=Roboto", "Reboot=Redémarrer", "Sunday=dimanche",
                "Thursday=jeudi", "Thu=jeu.", "March=mars", "Mar=mars."));
        SysService.cfg_set_string(LangDService.CURRENT_LANGUAGE_KEY, currentLanguage);
        ServiceManager.addService(BpLangD.serviceName(), new LangDService(folder));
    }
}

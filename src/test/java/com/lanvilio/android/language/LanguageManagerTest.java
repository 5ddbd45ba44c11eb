/*
 * Checks LanguageManager against the LangDService registered by FreshDevice. It covers the
 * language list, switching the current language through the config and reloading, plain and marked
 * translation, and the fallback when no service is registered or the service has died. It also
 * checks YLDateFormat's translated day and month names and its pattern parsing. setUp resets the
 * static state before every test, so no singleton or service leaks from one test into the next.
 */
package com.lanvilio.android.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.sysservice.SysService;
import android.os.Binder;
import android.os.DeadObjectException;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.widget.YLDateFormat;

import com.lanvilio.android.FreshDevice;
import com.lanvilio.android.service.language.BpLangD;
import com.lanvilio.android.service.language.LangInfo;
import com.lanvilio.android.service.language.LanguageManager;
import com.lanvilio.android.stubs.LangDService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.GregorianCalendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LanguageManagerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        FreshDevice.reset();
    }

    @Test
    public void listsSwitchesAndTranslates() throws Exception {
        FreshDevice.startLanguageService(folder.getRoot(), "English");
        LanguageManager languages = LanguageManager.getInstance();

        // The test expects the French entry second, after English.
        List<LangInfo> list = languages.GetLanguageList();
        assertEquals(2, list.size());
        assertEquals("French", list.get(1).OrigName);
        assertEquals("Français", list.get(1).TranName);
        assertEquals("French.lang", list.get(1).LangFile);
        assertEquals("English", languages.getCurrentLanguage());
        // The English file has no Reboot entry, so the key comes back unchanged.
        assertEquals("Reboot", languages.translate("Reboot"));

        SysService.cfg_set_string(LangDService.CURRENT_LANGUAGE_KEY, "French");
        // The config change alone is not enough here; loadCurrentLanguage is called after the key
        // is written, before the new language is read.
        languages.loadCurrentLanguage();
        assertEquals("French", languages.getCurrentLanguage());
        assertEquals("Redémarrer", languages.translate("Reboot"));
        // A key missing from the French file also comes back as itself.
        assertEquals("Update", languages.translate("Update"));
        String sentence = languages.mark("Sunday") + ": " + languages.mark("Reboot") + " " + languages.mark("Update");
        // Only the marked words are translated. Update has no French entry and stays as it is,
        // while the separators between the marks pass through.
        assertEquals("dimanche: Redémarrer Update", languages.translateMarked(sentence));
    }

    @Test
    public void fallsBackWithoutServiceAndFindsOneRegisteredLater() throws Exception {
        LanguageManager languages = LanguageManager.getInstance();
        // With no service registered, the current language is empty, the list is empty, and text
        // passes through unchanged.
        assertEquals("", languages.getCurrentLanguage());
        assertTrue(languages.GetLanguageList().isEmpty());
        assertEquals("Reboot", languages.translate("Reboot"));
        assertEquals("Reboot", languages.mark("Reboot"));
        assertEquals("Reboot", languages.translateMarked("Reboot"));
        languages.loadCurrentLanguage();

        FreshDevice.startLanguageService(folder.getRoot(), "French");
        // A service registered after the first calls is still found, without another reset.
        assertEquals("French", LanguageManager.getInstance().getCurrentLanguage());
    }

    @Test
    public void reconnectsAfterTheServiceDied() throws Exception {
        // A service whose every call fails with DeadObjectException.
        ServiceManager.addService(BpLangD.serviceName(), new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                throw new DeadObjectException();
            }
        });
        assertEquals("", LanguageManager.getInstance().getCurrentLanguage());

        FreshDevice.startLanguageService(folder.getRoot(), "French");
        // After a working service replaces the dead one, calls succeed again.
        assertEquals("French", LanguageManager.getInstance().getCurrentLanguage());
    }

    @Test
    public void dateFormatTranslatesNamesInTheCurrentLanguage() throws Exception {
        FreshDevice.startLanguageService(folder.getRoot(), "French");
        // Quoted text is copied literally, and two single quotes inside quotes give one quote.
        // GregorianCalendar counts months from zero, so month 2 is March, and the day falls on a
        // Thursday. The pattern parts then map as follows: WWWW gives jeudi, MMMM gives mars, MMM
        // gives mars., WWW gives jeu., MM gives 03 and YY gives the last two digits of the year.
        YLDateFormat format = new YLDateFormat("WWWW, D MMMM YYYY ('YY': YY) MM/MMM 'o''clock' WWW");

        assertEquals("jeudi, 5 mars 2026 (YY: 26) 03/mars. o'clock jeu.",
                format.format(new GregorianCalendar(2026, 2, 5)));
        // DD pads the day to two digits, so the fifth day gives 05.
        assertEquals("05.03.26", new YLDateFormat("DD.MM.YY").format(new GregorianCalendar(2026, 2, 5)));
    }

    @Test(expected = IllegalArgumentException.class)
    public void dateFormatRejectsAnUnknownPatternLetter() {
        // Q is not a pattern letter, so the constructor rejects the pattern.
        new YLDateFormat("YYYY-Q");
    }
}

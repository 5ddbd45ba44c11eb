/*
 * Runs the library inside Robolectric the way an app on the device would, and prints each result
 * to standard output. The run has two halves, and the order matters. First the device's half
 * registers the config service, writes the config keys the library reads, sets the current
 * language and registers the language service. Then the app's half reads those settings back
 * through YLSystemConfigs and LanguageManager, formats a date, queries a network manager, and
 * shows a tip dialog in a real Activity. Finally it advances the main looper so the dialog's
 * timeout can run.
 */
package com.lanvilio.android.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.UnifiedNetManager;
import android.net.sysservice.YLSysServiceManager;
import android.os.Looper;
import android.os.ServiceManager;
import android.view.MotionEvent;
import android.widget.TextView;
import android.widget.YLDateFormat;

import com.lanvilio.android.activity.ActivityGlue;
import com.lanvilio.android.dialog.ToastDialog;
import com.lanvilio.android.service.language.BpLangD;
import com.lanvilio.android.service.language.LanguageManager;
import com.lanvilio.android.stubs.LangDService;
import com.lanvilio.android.stubs.UnifiedNetService;
import com.lanvilio.android.stubs.YLSysService;
import com.lanvilio.android.utils.YLSystemConfigs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.Calendar;

/**
 * The library in use, with Robolectric as its host: the device's part registers the stand-ins
 * from stubs/, then the app's part uses the library as an app on the device does and prints what
 * it gets. Run it with: mvn -B -q -Pexample test
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryExample {
    /** An app's Activity, which forwards its touches to ActivityGlue. */
    public static class ExampleActivity extends Activity {
        /**
         * Created together with the activity, so the glue is tied to this one activity for its
         * whole life.
         */
        final ActivityGlue glue = new ActivityGlue(this);

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            // The glue sees each touch before the view tree does, and its result is ignored; the
            // value returned is always the activity's own dispatch result.
            glue.dispatchTouchEvent(ev);
            return super.dispatchTouchEvent(ev);
        }
    }

    private static void print(String what, Object value) {
        System.out.println(what + ": " + value);
    }

    @Test
    public void run() throws Exception {
        // the device's part: its config, language and network services
        ServiceManager.addService(YLSysService.SERVICE_NAME, new YLSysService());
        // Every value written through this manager below is in place before the app's half starts
        // reading settings.
        YLSysServiceManager config = YLSysServiceManager.getInstance();
        config.cfg_set_string("features.launcher_default", "com.lanvilio.launcher/.Home");
        config.cfg_set_string("features.autostart_packages", "com.lanvilio.phone; com.lanvilio.contacts");
        config.cfg_set_int("system.mode", YLSystemConfigs.MODE_VCS);
        // The language is written to the config before the language service is registered on the
        // next line.
        config.cfg_set_string(LangDService.CURRENT_LANGUAGE_KEY, "German");
        // The relative path resolves against the process's working directory, so the run must
        // start from the folder that holds stubs/.
        ServiceManager.addService(BpLangD.serviceName(), new LangDService(new File("stubs/languages")));
        // This service is never added to ServiceManager; it is handed straight to
        // UnifiedNetManager further down.
        UnifiedNetService network = new UnifiedNetService(true, 1000, 1000, "00:1b:2c:3d:4e:5f", "Gi1/0/7", false, true);

        // the app's part
        print("default launcher", YLSystemConfigs.getDefaultLauncher().flattenToShortString());
        print("auto-start packages", YLSystemConfigs.getAutoStartPackages());
        print("VCS mode", YLSystemConfigs.isVCSMode());
        LanguageManager languages = LanguageManager.getInstance();
        print("language", languages.getCurrentLanguage());
        // LanguageManagerTest shows that the day and month names in this pattern come out in the
        // current language, which here is the one set in the config above.
        print("today", new YLDateFormat("WWWW, D. MMMM YYYY").format(Calendar.getInstance()));

        UnifiedNetManager net = new UnifiedNetManager(network, "com.lanvilio.example");
        print("port 0 linked", net.getPortLinkStatus(0));
        print("LLDP chassis id", net.getLldpChassisId());
        print("LLDP port id", net.getLldpPortId());

        // setup() drives the activity through create, start and resume, so it has a window before
        // the dialog is attached to it.
        ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        activity.glue.getAutoHideIMEHelper().setEnabled(true);
        ToastDialog dialog = new ToastDialog(activity, ToastDialog.TIP_TYPE_DONE, languages.translate("Reboot"));
        dialog.show();
        print("tip dialog", ((TextView) dialog.findViewById(android.R.id.message)).getText()
                + (dialog.isShowing() ? " (showing)" : " (not showing)"));
        // Moves the main looper's clock forward two seconds and runs whatever falls due.
        // ToastDialogTest shows the default timeout ends between 1700 and 1900 ms, so the second
        // print reports the dialog as dismissed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        print("tip dialog after 2 s", dialog.isShowing() ? "showing" : "dismissed");
    }
}

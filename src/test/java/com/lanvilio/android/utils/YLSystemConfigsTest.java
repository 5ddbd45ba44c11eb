/*
 * Checks how YLSystemConfigs turns raw config values into answers: a launcher component, package
 * lists, mode and keycode flags, a cached navigation bar flag and a parsed scroll factor. setUp
 * registers the YLSysService stub directly, without a forwarding Binder. Each test writes its keys
 * through the manager from YLSysServiceManager.getInstance.
 */
package com.lanvilio.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.net.sysservice.SysService;
import android.net.sysservice.YLSysServiceManager;
import android.os.ServiceManager;

import com.lanvilio.android.FreshDevice;
import com.lanvilio.android.stubs.YLSysService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class YLSystemConfigsTest {
    private YLSysServiceManager config;

    @Before
    public void setUp() throws Exception {
        FreshDevice.reset();
        ServiceManager.addService(YLSysService.SERVICE_NAME, new YLSysService());
        config = YLSysServiceManager.getInstance();
    }

    @Test
    public void answersFromTheDeviceConfig() {
        config.cfg_set_string("features.launcher_default", "com.example/.Home");
        // "a; ;b;" tests the list splitting: the blank entry and the empty entry after the last
        // ';' are expected to be dropped, leaving a and b.
        config.cfg_set_string("features.persistent_packages", "a; ;b;");
        // This key is written through SysService instead of the manager, and the test expects
        // YLSystemConfigs to see it all the same.
        SysService.cfg_set_string("priv.hide_error_dialog.packages", "com.x;com.y");
        config.cfg_set_int("system.mode", YLSystemConfigs.MODE_VCS);
        config.cfg_set_int("keycode.hold.enable", 0);

        // ".Home" starts with a dot, so the class name is taken relative to the package:
        // com.example/.Home becomes com.example.Home.
        assertEquals(new ComponentName("com.example", "com.example.Home"), YLSystemConfigs.getDefaultLauncher());
        assertEquals(List.of("a", "b"), YLSystemConfigs.getPersistentPackages());
        assertEquals(List.of("com.x", "com.y"), YLSystemConfigs.getSilenceErrorPackages());
        // No key is set for this list, so the two expected packages are what YLSystemConfigs gives
        // when the config holds nothing.
        assertEquals(List.of("com.android.systemui", "com.lanvilio.phone"),
                YLSystemConfigs.getIgnoreForceFullScreenPackages());
        assertTrue(YLSystemConfigs.isVCSMode());
        assertFalse(YLSystemConfigs.isSipMode());
        // With "keycode.hold.enable" at 0, keycode 301 is expected to be disabled while 302 is
        // still expected to be enabled.
        assertFalse(YLSystemConfigs.isKeycodeEnabled(301));
        assertTrue(YLSystemConfigs.isKeycodeEnabled(302));
    }

    @Test
    public void navigationBarFlagIsCachedUntilAForcedRead() {
        config.cfg_set_int("features.system_function_bar.hide", 1);
        assertTrue(YLSystemConfigs.isNavigationBarHide(false));

        config.cfg_set_int("features.system_function_bar.hide", 0);
        // After the key changes to 0, the unforced read still gives the cached true. The forced
        // read fetches 0 and replaces the cache, so the following unforced read gives false too.
        assertTrue(YLSystemConfigs.isNavigationBarHide(false));
        assertFalse(YLSystemConfigs.isNavigationBarHide(true));
        assertFalse(YLSystemConfigs.isNavigationBarHide(false));
    }

    @Test
    public void listViewScrollFactorIsMinusOneForNoNumber() {
        // With the key absent the factor is 0, and "fast", which is not a number, gives -1. A
        // delta of 0 makes each comparison exact.
        assertEquals(0f, YLSystemConfigs.getListViewMaxScrollFactor(), 0f);
        config.cfg_set_string("features.listview.max_scroll_factor", "1.5");
        assertEquals(1.5f, YLSystemConfigs.getListViewMaxScrollFactor(), 0f);
        config.cfg_set_string("features.listview.max_scroll_factor", "fast");
        assertEquals(-1f, YLSystemConfigs.getListViewMaxScrollFactor(), 0f);
    }
}

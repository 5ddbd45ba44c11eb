/*
 * Reads device configuration values through YLSysServiceManager, and in two places through the
 * lower-level SysService, and exposes them as typed getters. Most getters cache the first value
 * read in a static field, with -1 for ints and null for lists meaning not yet read, so later
 * configuration changes are not seen unless a getter takes a force flag or does not cache.
 * Semicolon-separated package strings are split and trimmed by getKeyPackagesList into lists that
 * are returned as the same shared instance on every call, so a caller's changes to one are seen by
 * later callers.
 */
package com.lanvilio.android.utils;

import android.content.ComponentName;
import android.net.sysservice.SysService;
import android.net.sysservice.YLSysServiceManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Slog;

import java.util.ArrayList;
import java.util.List;

public class YLSystemConfigs {
    private static final String TAG = YLSystemConfigs.class.getSimpleName();

    /**
     * Holds the raw flattened component string; once read, even an empty value stays cached, so
     * the configuration is queried only on the first call.
     */
    private static String sDefaultLauncher;
    private static List<String> sPersistentPackages;
    private static List<String> sAutoStartPackages;
    private static List<String> mSilenceANRPackages;

    public static int MODE_SIP = 0;
    public static int MODE_VCS = 2;
    /**
     * -1 means unread; should the configuration itself return -1, the value is queried again on
     * each call.
     */
    private static int sSystemMode = -1;
    private static List<String> sDisableNavigationBarPackages;
    private static List<String> sIgnoreForceFullScreenPackages;
    private static List<String> sRequestFeatureNoTitlePackages;
    private static List<String> mActiveInvisiblePackages;

    /**
     * Each int flag below uses -1 as not yet read and is then compared with 1, or with 0, by its
     * getter.
     */
    private static int sSystemUIGesturesEnabled = -1; // 是否支持系统手势

    private static int sIsNavigationBarHide = -1;

    private static int sIsStatusBarHide = -1;

    private static int mScreenOrientation = -1;

    private static int mForceFullscreen = -1;

    private static int mDeveloperSettingEnabled = -1;

    private static int mOptimizationSettingEnabled = -1;

    private static int mTouchModeDefaultEnabled = -1;

    public static ComponentName getDefaultLauncher() {
        if (sDefaultLauncher == null) {
            sDefaultLauncher = YLSysServiceManager.getInstance().cfg_get_string("features.launcher_default", "");
            Log.d(TAG, "getDefaultLauncher " + sDefaultLauncher);
        }
        // Parsed again on every call from the cached string; a value without a slash separator
        // makes unflattenFromString return null, so callers get null when no launcher is
        // configured.
        return ComponentName.unflattenFromString(sDefaultLauncher);
    }

    public static List<String> getPersistentPackages() {
        if (sPersistentPackages == null) {
            sPersistentPackages = new ArrayList<String>();
            getKeyPackagesList("features.persistent_packages", sPersistentPackages, "");
        }
        return sPersistentPackages;
    }

    public static List<String> getSilenceErrorPackages() {
        // Its key sends getKeyPackagesList down the SysService byte-buffer path instead of the
        // manager.
        if (mSilenceANRPackages == null) {
            mSilenceANRPackages = new ArrayList<String>();
            getKeyPackagesList("priv.hide_error_dialog.packages", mSilenceANRPackages, "");
        }
        return mSilenceANRPackages;
    }

    public static int getSystemMode() {
        if (sSystemMode == -1) {
            sSystemMode = YLSysServiceManager.getInstance().cfg_get_int("system.mode", 0);
        }

        return sSystemMode;
    }

    public static boolean isVCSMode() {
        // Only the exact values of MODE_VCS (2) and MODE_SIP (0) match; any other mode, such as 1,
        // makes both isVCSMode and isSipMode return false.
        return getSystemMode() == MODE_VCS;
    }

    public static boolean isSipMode() {
        return getSystemMode() == MODE_SIP;
    }

    public static boolean isKeycodeEnabled(int keycode) {
        // Only these three key codes are governed by configuration, each enabled when its value is
        // 1, the default when unset; every other key code counts as enabled.
        switch (keycode) {
        case 301:
            return YLSysServiceManager.getInstance().cfg_get_int("keycode.hold.enable", 1) == 1;
        case 302:
            return YLSysServiceManager.getInstance().cfg_get_int("keycode.transfer.enable", 1) == 1;
        case 300:
            return YLSysServiceManager.getInstance().cfg_get_int("keycode.message.enable", 1) == 1;
        }
        return true;
    }

    public static List<String> getDisableNavigationBarPackages() {
        if (sDisableNavigationBarPackages == null) {
            sDisableNavigationBarPackages = new ArrayList<String>();
            getKeyPackagesList("features.disable_navigationbar_packages", sDisableNavigationBarPackages, "");
        }
        return sDisableNavigationBarPackages;
    }

    public static List<String> getIgnoreForceFullScreenPackages() {
        if (sIgnoreForceFullScreenPackages == null) {
            sIgnoreForceFullScreenPackages = new ArrayList<String>();
            // When the key is unset this default string yields two package names, so the list is
            // non-empty by default.
            getKeyPackagesList("features.ignore_force_fullscreen_packages", sIgnoreForceFullScreenPackages,
                    "com.android.systemui;com.lanvilio.phone");
        }
        return sIgnoreForceFullScreenPackages;
    }

    public static List<String> getRequestFeatureNoTitlePackages() {
        if (sRequestFeatureNoTitlePackages == null) {
            sRequestFeatureNoTitlePackages = new ArrayList<String>();
            getKeyPackagesList("features.request_feature_no_title_packages", sRequestFeatureNoTitlePackages, "");
        }
        return sRequestFeatureNoTitlePackages;
    }

    public static boolean isSystemUIGesturesEnabled() {
        if (sSystemUIGesturesEnabled == -1) {
            sSystemUIGesturesEnabled = YLSysServiceManager.getInstance()
                    .cfg_get_int("features.systemui_gestures.enabled", 1);
            Log.d(TAG, "sIsSystemUIGesturesEnabled: " + (sSystemUIGesturesEnabled == 1));
        }
        return sSystemUIGesturesEnabled == 1;
    }

    private static void getKeyPackagesList(String key, List<String> list, String defaultValue) {
        String packageNames = "";
        // This key is read through SysService into a fixed 1024-byte buffer; String.trim strips
        // characters at or below U+0020, which removes the unused zero bytes left at the end of
        // the buffer.
        if ("priv.hide_error_dialog.packages".equals(key)) {
            byte[] config = new byte[1024];
            SysService.cfg_get_string("priv.hide_error_dialog.packages", config, config.length, defaultValue);
            packageNames = new String(config).trim();
        } else {
            packageNames = YLSysServiceManager.getInstance().cfg_get_string(key, defaultValue);
        }
        // Example: "com.a; ;com.b;" splits into "com.a", " " and "com.b", since split drops
        // trailing empty strings, and the blank entry is skipped after trimming, so two names are
        // appended to the caller's list without clearing it.
        String[] packages = packageNames.split(";");
        if (packages != null) {
            for (String packageName : packages) {
                packageName = packageName.trim();
                if (!TextUtils.isEmpty(packageName)) {
                    Log.d(TAG, "getKeyPackagesList key : " + key + ", package : " + packageName);
                    list.add(packageName);
                }
            }
        }
    }

    /**
     * 是否弹出重要提示确认
     */
    public static boolean isConfirmSupport() {
        return YLSysServiceManager.getInstance().cfg_get_int("priv.confirm.support", 1) == 1;
    }

    /**
     * 通话中允许启动的应用包名列表
     */
    public static List<String> getCanLaunchInTalkPackages() {
        // Not cached: a fresh list is built from configuration on every call, so updated values
        // are seen immediately.
        List<String> allowWhenTalkPackages = new ArrayList<String>();
        getKeyPackagesList("priv.can_launch_in_talk.packages", allowWhenTalkPackages, "");
        return allowWhenTalkPackages;
    }

    /**
     * 是否支持设置壁纸
     */
    public static boolean isSupportWallpaper() {
        int[] wallpaperSupport = new int[1];
        // The native call fills the one-element array, whose first slot is then compared with 1;
        // nothing is cached.
        SysService.cfg_get_int("pri.features.wallpaper_enable", wallpaperSupport, 1);
        boolean isSupport = wallpaperSupport[0] == 1;
        Log.d(TAG, "isSupportWallpaper:" + isSupport);
        return isSupport;
    }

    /**
     * 隐藏导航栏
     */
    public static boolean isNavigationBarHide(boolean force) {
        // Passing force rereads the configuration and replaces the cached value, which is the only
        // way after the first call to pick up a change.
        if (sIsNavigationBarHide == -1 || force) {
            sIsNavigationBarHide = YLSysServiceManager.getInstance().cfg_get_int("features.system_function_bar.hide",
                    0);
            Slog.d(TAG, "isNavigationBarHide:" + sIsNavigationBarHide);
        }
        return sIsNavigationBarHide == 1;
    }

    /**
     * 隐藏状态栏
     */
    public static boolean isStatusBarHide(boolean force) {
        if (sIsStatusBarHide == -1 || force) {
            sIsStatusBarHide = YLSysServiceManager.getInstance().cfg_get_int("features.status_bar.hide", 0);
            Slog.d(TAG, "isStatusBarHide:" + sIsStatusBarHide);
        }
        return sIsStatusBarHide == 1;
    }

    /**
     * Parses inline with the same split, trim and skip-blank rules as getKeyPackagesList, filling
     * the cached list only once.
     */
    public static List<String> getAutoStartPackages() {
        if (sAutoStartPackages == null) {
            sAutoStartPackages = new ArrayList<String>();

            String packageNames = YLSysServiceManager.getInstance().cfg_get_string("features.autostart_packages", "");
            String[] packages = packageNames.split(";");
            if (packages != null) {
                for (String packageName : packages) {
                    packageName = packageName.trim();
                    if (!TextUtils.isEmpty(packageName)) {
                        Log.d(TAG, "getAutoStartPackages found " + packageName);
                        sAutoStartPackages.add(packageName);
                    }
                }
            }
        }
        return sAutoStartPackages;
    }

    public static int getScreenOrientation() {
        if (mScreenOrientation == -1) {
            mScreenOrientation = YLSysServiceManager.getInstance().cfg_get_int("priv.features.screen_orientation", 0);
            Log.d(TAG, "the screen orientation is :" + mScreenOrientation);
        }
        return mScreenOrientation;
    }

    public static boolean isForceFullScreenEnable() {
        if (mForceFullscreen == -1) {
            mForceFullscreen = YLSysServiceManager.getInstance().cfg_get_int("features.force_full_screen.enable", 1);
            Log.d(TAG, "force full screen enable is :" + mForceFullscreen);
        }
        return mForceFullscreen == 1;
    }

    public static List<String> getActiveInvisiblePackages() {
        if (mActiveInvisiblePackages == null) {
            mActiveInvisiblePackages = new ArrayList<String>();
            getKeyPackagesList("features.active_invisible_packages", mActiveInvisiblePackages, "");
        }
        return mActiveInvisiblePackages;
    }

    public static boolean isDeveloperSettingEnable() {
        if (mDeveloperSettingEnabled == -1) {
            mDeveloperSettingEnabled = YLSysServiceManager.getInstance().cfg_get_int(
                    "features.developer.setting.enable", 1);
            Log.d(TAG, "mDeveloperSettingEnabled :" + mDeveloperSettingEnabled);
        }
        return mDeveloperSettingEnabled == 1;
    }

    public static boolean canKillAnrProcOnBoot() {
        // The value is compared with uptime in milliseconds: a negative value disables the kill,
        // the default 0 allows it as soon as uptime exceeds 0, and 60000 allows it only after the
        // first minute.
        long killUptime = YLSysServiceManager.getInstance().cfg_get_int("gui.kill_anr_proc.uptime", 0);
        if (killUptime < 0) {
            return false;
        }
        return SystemClock.uptimeMillis() > killUptime;
    }

    public static boolean isShowSeStatus() {
        return YLSysServiceManager.getInstance().cfg_get_int("features.seandroid_hint.enable", 1) == 1;
    }

    public static float getListViewMaxScrollFactor() {
        try {
            // Float.valueOf throws on a non-numeric string, which is caught and mapped to -1; an
            // unset key yields 0.0.
            return Float.valueOf(YLSysServiceManager.getInstance().cfg_get_string("features.listview.max_scroll_factor",
                    "0"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1f;
    }

    public static boolean isOptimizationEnabled() {
        if (mOptimizationSettingEnabled == -1) {
            // Opt-in: with the default 0 this stays false unless the key is set to 1.
            mOptimizationSettingEnabled = YLSysServiceManager.getInstance().cfg_get_int("priv.optimiza.anr", 0);
        }
        return mOptimizationSettingEnabled == 1;
    }

    public static boolean isDefaultInTouchMode() {
        if (mTouchModeDefaultEnabled == -1) {
            // If the read throws, the field stays -1, so this call returns true (-1 is not 0) and
            // the next call retries; only an explicit 0 makes this return false.
            try {
                mTouchModeDefaultEnabled = YLSysServiceManager.getInstance().cfg_get_int("priv.default.touchmode", 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mTouchModeDefaultEnabled != 0;
    }

    /**
     * Filled lazily like the other package lists, with null meaning not yet read.
     */
    private static List<String> mOptimizationStartingWindow;

    public static List<String> getOptimizationStartingWindow() {
        if (mOptimizationStartingWindow == null) {
            mOptimizationStartingWindow = new ArrayList<String>();
            getKeyPackagesList("priv.optimiza.startingwindow", mOptimizationStartingWindow, "");
        }
        return mOptimizationStartingWindow;
    }
}

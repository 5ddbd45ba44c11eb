/*
 * Gives app code one shared client for the service registered as YLSysService, reached through
 * ISysService. Getters fall back to the caller's default, and setters report nothing when the
 * remote call fails. The lookup happens once, in the private constructor on the first getInstance
 * call, and mService is reused after that.
 */
package android.net.sysservice;

import android.os.ServiceManager;
import android.util.Slog;

public class YLSysServiceManager {

	private static final String TAG = YLSysServiceManager.class.getSimpleName();

	private static YLSysServiceManager sInstance = null;

	private ISysService mService = null;

	public static YLSysServiceManager getInstance() {
		if (sInstance == null)
			sInstance = new YLSysServiceManager();
		return sInstance;
	}

	private YLSysServiceManager() {
		mService = ISysService.Stub.asInterface(ServiceManager
				.getService("YLSysService"));
	}

	/**
	 * def_str is sent to the service and also kept in value. Any exception, including a
	 * NullPointerException if the lookup left mService null, is logged and def_str is returned
	 * unchanged.
	 */
	public String cfg_get_string(String key, String def_str) {
		String value = def_str;
		try {
			value = mService.cfg_get_string(key, def_str);
		} catch (Exception e) {
			Slog.e(TAG, "Service Error", e);
		}
		return value;
	}

	public void cfg_set_string(String key, String str) {
		try {
			mService.cfg_set_string(key, str);
		} catch (Exception e) {
			Slog.e(TAG, "Service Error", e);
		}
	}

	public int cfg_get_int(String key, int def_val) {
		int value = def_val;
		try {
			value = mService.cfg_get_int(key, def_val);
		} catch (Exception e) {
			Slog.e(TAG, "Service Error", e);
		}
		return value;
	}

	public void cfg_set_int(String key, int val) {
		try {
			mService.cfg_set_int(key, val);
		} catch (Exception e) {
			Slog.e(TAG, "Service Error", e);
		}
	}

}

package com.lanvilio.android.stubs;

import android.net.sysservice.ISysService;

/**
 * Stand-in for the device's YLSysService, the Binder service that YLSysServiceManager looks up:
 * it reads and writes the ConfigStore. Whoever starts the device's side (a test, the example)
 * registers it with ServiceManager.addService(YLSysService.SERVICE_NAME, new YLSysService()).
 */
public class YLSysService extends ISysService.Stub {
    public static final String SERVICE_NAME = "YLSysService";

    @Override
    public String cfg_get_string(String key, String def_str) {
        return ConfigStore.get(key, def_str);
    }

    @Override
    public void cfg_set_string(String key, String str) {
        ConfigStore.put(key, str);
    }

    @Override
    public int cfg_get_int(String key, int def_val) {
        return ConfigStore.getInt(key, def_val);
    }

    @Override
    public void cfg_set_int(String key, int val) {
        ConfigStore.put(key, val);
    }
}

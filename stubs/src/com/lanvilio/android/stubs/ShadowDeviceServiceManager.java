package com.lanvilio.android.stubs;

import android.os.IBinder;
import android.os.ServiceManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowServiceManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the device's service registry: a Robolectric shadow of android.os.ServiceManager
 * whose addService registers a Binder that getService then hands back as it is, so that both
 * queryLocalInterface and transact reach it. Names not registered here go to Robolectric's own
 * services.
 */
@Implements(value = ServiceManager.class, isInAndroidSdk = false)
public class ShadowDeviceServiceManager extends ShadowServiceManager {
    private static final Map<String, IBinder> sServices = new HashMap<String, IBinder>();

    @Implementation
    protected static void addService(String name, IBinder service) {
        sServices.put(name, service);
    }

    @Implementation
    protected static IBinder getService(String name) {
        IBinder service = sServices.get(name);
        return service != null ? service : ShadowServiceManager.getService(name);
    }

    /**
     * Robolectric keeps a shadow's static state across the tests of one sandbox: tests call this
     * first.
     */
    public static void clearServices() {
        sServices.clear();
    }
}

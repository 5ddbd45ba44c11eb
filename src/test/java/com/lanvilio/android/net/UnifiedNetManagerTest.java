/*
 * Checks that UnifiedNetManager passes each query and setting to the IUnifiedNetManager it wraps,
 * what it returns when every remote call fails, and that it refuses a null service or package
 * name. The first test runs against a UnifiedNetService stub built with fixed values. The second
 * runs against a proxy whose every method throws.
 */
package com.lanvilio.android.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.net.IUnifiedNetManager;
import android.net.UnifiedNetManager;
import android.os.RemoteException;

import com.lanvilio.android.stubs.UnifiedNetService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
public class UnifiedNetManagerTest {
    /**
     * The constructor values are the ones the first test reads back, in the same order: link
     * status true, speed 1000, supported speed 100, the two LLDP ids, bridge off and span to PC
     * on.
     */
    private final IUnifiedNetManager service =
            new UnifiedNetService(true, 1000, 100, "00:1b:2c:3d:4e:5f", "Gi1/0/7", false, true);

    @Test
    public void queriesAndSettingsGoThroughTheService() {
        UnifiedNetManager manager = new UnifiedNetManager(service, "com.example.phone");

        assertTrue(manager.getPortLinkStatus(0));
        assertEquals(1000, manager.getPortSpeed(0));
        assertEquals(100, manager.getPortSupportSpeed(0));
        assertEquals("00:1b:2c:3d:4e:5f", manager.getLldpChassisId());
        assertEquals("Gi1/0/7", manager.getLldpPortId());
        assertFalse(manager.isBridgeEnable());
        assertTrue(manager.isSpanToPcEnable());

        // The setters report success with true, and the getters then read back each value that was
        // set. LLDP stays false because only CDP was switched on.
        assertTrue(manager.setLinkLayerStatus(UnifiedNetManager.LL_TYPE_CDP, true));
        assertTrue(manager.getLinkLayerStatus(UnifiedNetManager.LL_TYPE_CDP));
        assertFalse(manager.getLinkLayerStatus(UnifiedNetManager.LL_TYPE_LLDP));
        assertTrue(manager.setNetworkPorto(UnifiedNetManager.PHY_TYPE_LAN, UnifiedNetManager.IP_PROTO_ALL));
        assertEquals(UnifiedNetManager.IP_PROTO_ALL, manager.getNetworkProto(UnifiedNetManager.PHY_TYPE_LAN));
    }

    @Test
    public void failedCallsGiveEachMethodsFallback() {
        // A dynamic proxy stands in for a dead service: any method called on it throws
        // RemoteException. Every assertion below therefore shows the manager's answer for a failed
        // call rather than a value.
        IUnifiedNetManager unreachable = (IUnifiedNetManager) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {IUnifiedNetManager.class}, (proxy, method, args) -> {
                    throw new RemoteException("service died");
                });
        UnifiedNetManager manager = new UnifiedNetManager(unreachable, "com.example.phone");

        // The test expects a fallback for each result type, with no exception leaving the manager:
        // false for flags and setters, 0 for speeds, null for the LLDP strings and -1 for the
        // network protocol.
        assertFalse(manager.getPortLinkStatus(0));
        assertEquals(0, manager.getPortSpeed(0));
        assertEquals(0, manager.getPortSupportSpeed(0));
        assertFalse(manager.getLinkLayerStatus(UnifiedNetManager.LL_TYPE_LLDP));
        assertFalse(manager.setLinkLayerStatus(UnifiedNetManager.LL_TYPE_LLDP, true));
        assertNull(manager.getLldpChassisId());
        assertNull(manager.getLldpPortId());
        assertFalse(manager.isBridgeEnable());
        assertFalse(manager.isSpanToPcEnable());
        assertEquals(-1, manager.getNetworkProto(UnifiedNetManager.PHY_TYPE_LAN));
        assertFalse(manager.setNetworkPorto(UnifiedNetManager.PHY_TYPE_LAN, UnifiedNetManager.IP_PROTO_IPV4));
    }

    @Test
    public void missingServiceOrPackageNameThrows() {
        // Both arguments are required at construction, so a manager without a service or package
        // name fails at once rather than on its first call.
        assertThrows(NullPointerException.class, () -> new UnifiedNetManager(null, "com.example.phone"));
        assertThrows(NullPointerException.class, () -> new UnifiedNetManager(service, null));
    }
}

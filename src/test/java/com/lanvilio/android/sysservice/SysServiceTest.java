/*
 * Exercises the static SysService calls: config strings and ints are written, read with defaults
 * and deleted, and a VLAN struct is filled for one port. Each test starts with FreshDevice.reset.
 */
package com.lanvilio.android.sysservice;

import static org.junit.Assert.assertEquals;

import android.net.sysservice.SysService;
import android.net.sysservice.sys_vlan_info_t;

import com.lanvilio.android.FreshDevice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class SysServiceTest {
    @Before
    public void setUp() throws Exception {
        FreshDevice.reset();
    }

    /**
     * Reads a config string into a fresh 32-byte buffer and turns it back into a String. trim also
     * drops the trailing NUL bytes, since it strips every char up to U+0020, so "phone-1" comes
     * back without the 25 zero bytes after it.
     */
    private static String readString(String key, int maxLen, String def) {
        byte[] buffer = new byte[32];
        SysService.cfg_get_string(key, buffer, maxLen, def);
        return new String(buffer, StandardCharsets.UTF_8).trim();
    }

    @Test
    public void configReadsAndWritesGoThroughTheNativeLibrary() {
        SysService.cfg_set_string("net.hostname", "phone-1");
        SysService.cfg_set_int("net.mtu", 1500);
        int[] out = new int[1];

        assertEquals("phone-1", readString("net.hostname", 32, ""));
        // An absent key yields the default passed in, here "fallback".
        assertEquals("fallback", readString("net.domain", 32, "fallback"));
        SysService.cfg_get_int("net.mtu", out, 0);
        assertEquals(1500, out[0]);

        // Deleting an existing key returns 0. The next read then falls back to 576, which also
        // shows that the read overwrote out[0], left at 1500 by the earlier read.
        assertEquals(0, SysService.cfg_del_data("net.mtu"));
        SysService.cfg_get_int("net.mtu", out, 576);
        assertEquals(576, out[0]);
    }

    @Test
    public void vlanInfoFilledForAPortCarriesItsValues() {
        SysService.cfg_set_int("sys.vlan.1.enable", 1);
        SysService.cfg_set_int("sys.vlan.1.id", 100);
        SysService.cfg_set_int("sys.vlan.1.pri", 5);
        SysService.cfg_set_int("sys.vlan.1.dscp", 46);
        // Port 2's id is set so the test also shows that only port 1's keys reach the struct: the
        // id read is 100, not 200.
        SysService.cfg_set_int("sys.vlan.2.id", 200);
        sys_vlan_info_t info = new sys_vlan_info_t();

        assertEquals(0, SysService.sys_get_vlan_info(1, info));
        assertEquals(1, info.getVlan_enable());
        assertEquals(100, info.getVlan_id());
        assertEquals(5, info.getVlan_pri());
        // cfi was never set for port 1, so the struct holds 0 for it.
        assertEquals(0, info.getVlan_cfi());
        assertEquals(46, info.getVlan_dscp());

        info.setVlan_cfi(1);
        assertEquals(1, info.getVlan_cfi());
        // delete releases the struct behind info, which is not used after this.
        info.delete();
    }
}

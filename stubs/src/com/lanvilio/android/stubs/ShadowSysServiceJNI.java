/*
 * Answers SysServiceJNI's native calls from static Java state: each VLAN struct lives in sVlans as
 * an int array of five fields under a handle counted up from 1, and every other call goes to
 * ConfigStore through four helpers. sysKey joins "sys.", the name and each argument with dots; set
 * stores a value and returns 0; output puts a value in out[0] and returns 0. copy writes at most
 * len or buffer.length bytes, counting the closing 0, so "eth0" into a buffer of 3 gives 'e', 't',
 * 0, while a missing value or a length of zero gives -1. The VLAN field getters and setters index
 * the array in VLAN_FIELDS order and throw a NullPointerException for a handle that was never made
 * or was already deleted, where sys_get_vlan_info returns -1 instead. Config values stay in
 * ConfigStore's static map until ConfigStore.clear runs.
 */
package com.lanvilio.android.stubs;

import android.net.sysservice.SysServiceJNI;
import android.net.sysservice.sys_vlan_info_t;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the device's native system library libsysservice_jni: a Robolectric shadow of
 * SysServiceJNI working on the ConfigStore.
 * <ul>
 * <li>cfg_* natives read and write config keys as their names say; a key's attribute is stored
 * under "key.attr", and the factory reads read the same store.</li>
 * <li>Every other sys_get_NAME(args...) reads, and its sys_set_NAME(args..., value) partner
 * writes, the key "sys.NAME.arg1.arg2...": sys_set_linklayer_status(1, 2) stores "2" under
 * "sys.linklayer_status.1"; sys_get_env_from_sys and sys_set_env_by_sys share
 * "sys.env_by_sys.TYPE.KEY", and the version strings are "sys.version", "sys.build",
 * "sys.cfg_version" and "sys.cfg_build".</li>
 * <li>sys_get_vlan_info(port, ...) fills the struct from "sys.vlan.PORT.enable", ".id", ".pri",
 * ".cfi" and ".dscp".</li>
 * <li>Buffer reads copy the value as a C string within the given length and return 0, or -1 when
 * the key is absent.</li>
 * <li>Device commands (sys_init, reboot, firmware, config update, factory reset, pcap, IP
 * requests and the like) are not listed: Robolectric answers a native with no shadow method with
 * 0.</li>
 * </ul>
 */
@Implements(value = SysServiceJNI.class, isInAndroidSdk = false)
public class ShadowSysServiceJNI {
    private static final String[] VLAN_FIELDS = {"enable", "id", "pri", "cfi", "dscp"};
    private static final Map<Long, int[]> sVlans = new HashMap<Long, int[]>();
    private static long sNextVlan = 1;

    private static String sysKey(String name, Object... args) {
        StringBuilder key = new StringBuilder("sys.").append(name);
        for (Object arg : args) {
            key.append('.').append(arg);
        }
        return key.toString();
    }

    private static int set(String key, Object value) {
        ConfigStore.put(key, value);
        return 0;
    }

    private static int copy(String value, byte[] buffer, long len) {
        if (value == null) {
            return -1;
        }
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        int size = (int) Math.min(Math.min(len, buffer.length), bytes.length + 1);
        if (size <= 0) {
            return -1;
        }
        System.arraycopy(bytes, 0, buffer, 0, size - 1);
        buffer[size - 1] = 0;
        return 0;
    }

    private static int output(int[] out, int value) {
        out[0] = value;
        return 0;
    }

    // the VLAN struct
    @Implementation
    protected static long new_sys_vlan_info_t() {
        sVlans.put(sNextVlan, new int[VLAN_FIELDS.length]);
        return sNextVlan++;
    }

    @Implementation
    protected static void delete_sys_vlan_info_t(long ptr) {
        sVlans.remove(ptr);
    }

    @Implementation
    protected static int sys_get_vlan_info(int port, long ptr, sys_vlan_info_t info) {
        int[] vlan = sVlans.get(ptr);
        if (vlan == null) {
            return -1;
        }
        for (int i = 0; i < VLAN_FIELDS.length; i++) {
            vlan[i] = ConfigStore.getInt(sysKey("vlan", port, VLAN_FIELDS[i]), 0);
        }
        return 0;
    }

    @Implementation
    protected static void sys_vlan_info_t_vlan_enable_set(long ptr, sys_vlan_info_t info, int value) { sVlans.get(ptr)[0] = value; }

    @Implementation
    protected static int sys_vlan_info_t_vlan_enable_get(long ptr, sys_vlan_info_t info) { return sVlans.get(ptr)[0]; }

    @Implementation
    protected static void sys_vlan_info_t_vlan_id_set(long ptr, sys_vlan_info_t info, int value) { sVlans.get(ptr)[1] = value; }

    @Implementation
    protected static int sys_vlan_info_t_vlan_id_get(long ptr, sys_vlan_info_t info) { return sVlans.get(ptr)[1]; }

    @Implementation
    protected static void sys_vlan_info_t_vlan_pri_set(long ptr, sys_vlan_info_t info, int value) { sVlans.get(ptr)[2] = value; }

    @Implementation
    protected static int sys_vlan_info_t_vlan_pri_get(long ptr, sys_vlan_info_t info) { return sVlans.get(ptr)[2]; }

    @Implementation
    protected static void sys_vlan_info_t_vlan_cfi_set(long ptr, sys_vlan_info_t info, int value) { sVlans.get(ptr)[3] = value; }

    @Implementation
    protected static int sys_vlan_info_t_vlan_cfi_get(long ptr, sys_vlan_info_t info) { return sVlans.get(ptr)[3]; }

    @Implementation
    protected static void sys_vlan_info_t_vlan_dscp_set(long ptr, sys_vlan_info_t info, int value) { sVlans.get(ptr)[4] = value; }

    @Implementation
    protected static int sys_vlan_info_t_vlan_dscp_get(long ptr, sys_vlan_info_t info) { return sVlans.get(ptr)[4]; }

    // the config store
    @Implementation
    protected static String cfg_version() { return ConfigStore.get(sysKey("cfg_version")); }

    @Implementation
    protected static String cfg_build() { return ConfigStore.get(sysKey("cfg_build")); }

    @Implementation
    protected static int cfg_get_string(String key, byte[] buffer, int max_len, String def_str) { return copy(ConfigStore.get(key, def_str), buffer, max_len); }

    @Implementation
    protected static int cfg_set_string(String key, String str) { return set(key, str); }

    @Implementation
    protected static int cfg_get_int(String key, int[] out, int def_val) { return output(out, ConfigStore.getInt(key, def_val)); }

    @Implementation
    protected static int cfg_set_int(String key, int val) { return set(key, val); }

    @Implementation
    protected static int cfg_get_attr(String key, int[] out, int def_attr) { return output(out, ConfigStore.getInt(key + ".attr", def_attr)); }

    @Implementation
    protected static int cfg_get_factory_string(String key, byte[] buffer, long max_len, String def_str) { return copy(ConfigStore.get(key, def_str), buffer, max_len); }

    @Implementation
    protected static int cfg_get_factory_int(String key, int[] out, int def_val) { return cfg_get_int(key, out, def_val); }

    @Implementation
    protected static int cfg_get_factory_attr(String key, int[] out, int def_attr) { return cfg_get_attr(key, out, def_attr); }

    @Implementation
    protected static int cfg_del_data(String key) { return ConfigStore.remove(key) ? 0 : -1; }

    // the device's values
    @Implementation
    protected static String sys_version() { return ConfigStore.get(sysKey("version")); }

    @Implementation
    protected static String sys_build() { return ConfigStore.get(sysKey("build")); }

    @Implementation
    protected static int sys_get_model_name(byte[] buffer, int len) { return copy(ConfigStore.get(sysKey("model_name")), buffer, len); }

    @Implementation
    protected static int sys_get_MAC(int port, byte[] buffer, int len) { return copy(ConfigStore.get(sysKey("MAC", port)), buffer, len); }

    @Implementation
    protected static int sys_get_MAC_string(int port, byte[] buffer, int len) { return copy(ConfigStore.get(sysKey("MAC_string", port)), buffer, len); }

    @Implementation
    protected static int sys_get_support_speed(int port) { return ConfigStore.getInt(sysKey("support_speed", port), 0); }

    @Implementation
    protected static int sys_get_port_link(int port) { return ConfigStore.getInt(sysKey("port_link", port), 0); }

    @Implementation
    protected static int sys_get_IP_string(int adapter, int proto, byte[] buffer, int len) { return copy(ConfigStore.get(sysKey("IP_string", adapter, proto)), buffer, len); }

    @Implementation
    protected static int sys_get_IP_bcast_string(int adapter, int proto, byte[] buffer, int len) { return copy(ConfigStore.get(sysKey("IP_bcast_string", adapter, proto)), buffer, len); }

    @Implementation
    protected static int sys_get_IP_mask_string(int adapter, int proto, byte[] buffer, int len) { return copy(ConfigStore.get(sysKey("IP_mask_string", adapter, proto)), buffer, len); }

    @Implementation
    protected static int sys_get_IP_gateway_string(int adapter, int proto, byte[] buffer, int len) { return copy(ConfigStore.get(sysKey("IP_gateway_string", adapter, proto)), buffer, len); }

    @Implementation
    protected static int sys_get_DNS_string(int adapter, int proto, int dns, byte[] buffer, int len) { return copy(ConfigStore.get(sysKey("DNS_string", adapter, proto, dns)), buffer, len); }

    @Implementation
    protected static int sys_get_IP_prefix_len(int[] out) { return output(out, ConfigStore.getInt(sysKey("IP_prefix_len"), 0)); }

    @Implementation
    protected static int sys_get_IP6_prefix_len(int[] out) { return output(out, ConfigStore.getInt(sysKey("IP6_prefix_len"), 0)); }

    @Implementation
    protected static int sys_get_Domain(int adapter, int proto, byte[] buffer, int len) { return copy(ConfigStore.get(sysKey("Domain", adapter, proto)), buffer, len); }

    @Implementation
    protected static int sys_get_linklayer_status(int type) { return ConfigStore.getInt(sysKey("linklayer_status", type), 0); }

    @Implementation
    protected static int sys_set_linklayer_status(int type, int status) { return set(sysKey("linklayer_status", type), status); }

    @Implementation
    protected static int sys_get_lldp_chassis_id(byte[] buffer, int len) { return copy(ConfigStore.get(sysKey("lldp_chassis_id")), buffer, len); }

    @Implementation
    protected static int sys_get_lldp_port_id(byte[] buffer, int len) { return copy(ConfigStore.get(sysKey("lldp_port_id")), buffer, len); }

    @Implementation
    protected static int sys_get_span_to_pc_enable() { return ConfigStore.getInt(sysKey("span_to_pc_enable"), 0); }

    @Implementation
    protected static int sys_get_network_proto(int adapter) { return ConfigStore.getInt(sysKey("network_proto", adapter), 0); }

    @Implementation
    protected static int sys_set_network_proto(int adapter, int proto) { return set(sysKey("network_proto", adapter), proto); }

    @Implementation
    protected static int sys_get_network_status(int adapter, int proto) { return ConfigStore.getInt(sysKey("network_status", adapter, proto), 0); }

    @Implementation
    protected static int sys_set_network_status(int adapter, int proto, int status) { return set(sysKey("network_status", adapter, proto), status); }

    @Implementation
    protected static int sys_get_network_type(int adapter, int proto) { return ConfigStore.getInt(sysKey("network_type", adapter, proto), 0); }

    @Implementation
    protected static int sys_set_network_type(int adapter, int proto, int type) { return set(sysKey("network_type", adapter, proto), type); }

    @Implementation
    protected static int sys_get_app_status(int type) { return ConfigStore.getInt(sysKey("app_status", type), 0); }

    @Implementation
    protected static int sys_set_app_status(int type, int status) { return set(sysKey("app_status", type), status); }

    @Implementation
    protected static int sys_get_hw_version(byte[] buffer, int len) { return copy(ConfigStore.get(sysKey("hw_version")), buffer, len); }

    @Implementation
    protected static int sys_get_sw_version(byte[] buffer, int len) { return copy(ConfigStore.get(sysKey("sw_version")), buffer, len); }

    @Implementation
    protected static int sys_get_env(String key, byte[] buffer, int len) { return copy(ConfigStore.get(sysKey("env", key)), buffer, len); }

    @Implementation
    protected static int sys_set_env(String key, String value) { return set(sysKey("env", key), value); }

    @Implementation
    protected static int sys_get_rom_info(int type, byte[] buffer, int len) { return copy(ConfigStore.get(sysKey("rom_info", type)), buffer, len); }

    @Implementation
    protected static int sys_get_env_from_sys(int type, String key, byte[] buffer, int len, int timeout) { return copy(ConfigStore.get(sysKey("env_by_sys", type, key)), buffer, len); }

    @Implementation
    protected static int sys_set_env_by_sys(int type, String key, String value, int timeout) { return set(sysKey("env_by_sys", type, key), value); }
}

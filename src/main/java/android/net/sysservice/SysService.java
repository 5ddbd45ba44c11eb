/*
 * Exposes the native system and configuration library to Java as static methods, each forwarding
 * its arguments unchanged to the same-named native method in SysServiceJNI and returning that int
 * or String as is. No state is kept here. The first call into any method initializes
 * SysServiceJNI, which loads the native library and runs native sys_init before the requested call
 * proceeds. Getters that take a byte array get the array and a separate length, and several take
 * an int array by reference so native code can leave a value in it alongside the returned int.
 */
package android.net.sysservice;

public class SysService {
	/**
	 * If SysServiceJNI has not been used yet, this call first triggers its static block, which
	 * already calls native sys_init, so the native init runs twice in a row. The static block's
	 * result is dropped, and only this call's result comes back.
	 */
	public static int sys_init() {
		return SysServiceJNI.sys_init();
	}

	/**
	 * No Java-side bookkeeping happens here. SysServiceJNI stays initialized afterwards, so later
	 * calls go straight to native code and the static block does not run sys_init again.
	 */
	public static int sys_exit() {
		return SysServiceJNI.sys_exit();
	}

	public static String sys_version() {
		return SysServiceJNI.sys_version();
	}

	public static String sys_build() {
		return SysServiceJNI.sys_build();
	}

	/**
	 * BYTE is allocated by the caller and len is forwarded as given. Nothing here compares len
	 * with BYTE.length, so the caller has to size the two together. Every byte-array getter below
	 * follows this same buffer-plus-length pattern.
	 */
	public static int sys_get_model_name(byte[] BYTE, int len) {
		return SysServiceJNI.sys_get_model_name(BYTE, len);
	}

	public static int sys_get_MAC(int phyPort, byte[] BYTE, int len) {
		return SysServiceJNI.sys_get_MAC(phyPort, BYTE, len);
	}

	public static int sys_get_MAC_string(int phyPort, byte[] BYTE, int buff_max) {
		return SysServiceJNI.sys_get_MAC_string(phyPort, BYTE, buff_max);
	}

	public static int sys_get_support_speed(int phyportID) {
		return SysServiceJNI.sys_get_support_speed(phyportID);
	}

	public static int sys_get_port_link(int phyportID) {
		return SysServiceJNI.sys_get_port_link(phyportID);
	}

	/**
	 * adapterID and ip_proto are passed through untouched. The IP, broadcast, mask, gateway and
	 * DNS getters share this argument order, and sys_get_DNS_string adds dnsID before the buffer.
	 */
	public static int sys_get_IP_string(int adapterID, int ip_proto,
			byte[] BYTE, int ip_buf_max) {
		return SysServiceJNI
				.sys_get_IP_string(adapterID, ip_proto, BYTE, ip_buf_max);
	}

	public static int sys_get_IP_bcast_string(int adapterID, int ip_proto,
			byte[] BYTE, int ip_buf_max) {
		return SysServiceJNI.sys_get_IP_bcast_string(adapterID, ip_proto,
				BYTE, ip_buf_max);
	}

	public static int sys_get_IP_mask_string(int adapterID, int ip_proto,
			byte[] BYTE, int ip_buf_max) {
		return SysServiceJNI.sys_get_IP_mask_string(adapterID, ip_proto, BYTE,
				ip_buf_max);
	}

	public static int sys_get_IP_gateway_string(int adapterID, int ip_proto,
			byte[] BYTE, int ip_buf_max) {
		return SysServiceJNI.sys_get_IP_gateway_string(adapterID, ip_proto,
				BYTE, ip_buf_max);
	}

	public static int sys_get_DNS_string(int adapterID, int ip_proto,
			int dnsID, byte[] BYTE, int ip_buf_max) {
		return SysServiceJNI.sys_get_DNS_string(adapterID, ip_proto, dnsID,
				BYTE, ip_buf_max);
	}

	/**
	 * Unlike the address getters above, this takes no adapter or protocol. Java passes arrays by
	 * reference, so native code can store a value in OUTPUT for the caller to read after the call
	 * returns.
	 */
	public static int sys_get_IP_prefix_len(int OUTPUT[]) {
		return SysServiceJNI.sys_get_IP_prefix_len(OUTPUT);
	}

	public static int sys_get_IP6_prefix_len(int OUTPUT[]) {
		return SysServiceJNI.sys_get_IP6_prefix_len(OUTPUT);
	}

	public static int sys_get_Domain(int adapterID, int ip_proto, byte[] BYTE,
			int len) {
		return SysServiceJNI.sys_get_Domain(adapterID, ip_proto, BYTE, len);
	}

	public static int sys_get_linklayer_status(int type) {
		return SysServiceJNI.sys_get_linklayer_status(type);
	}

	public static int sys_set_linklayer_status(int type, int status) {
		return SysServiceJNI.sys_set_linklayer_status(type, status);
	}

	/**
	 * Native code receives both the raw address from getCPtr and the info object itself. Holding
	 * the object as an argument keeps it reachable for the whole call, so its finalizer cannot
	 * free the struct midway. A null info becomes address 0.
	 */
	public static int sys_get_vlan_info(int phyportID, sys_vlan_info_t info) {
		return SysServiceJNI.sys_get_vlan_info(phyportID,
				sys_vlan_info_t.getCPtr(info), info);
	}

	public static int sys_get_lldp_chassis_id(byte[] BYTE, int len) {
		return SysServiceJNI.sys_get_lldp_chassis_id(BYTE, len);
	}

	public static int sys_get_lldp_port_id(byte[] BYTE, int len) {
		return SysServiceJNI.sys_get_lldp_port_id(BYTE, len);
	}

	public static int sys_get_span_to_pc_enable() {
		return SysServiceJNI.sys_get_span_to_pc_enable();
	}

	public static int sys_get_network_proto(int adapterID) {
		return SysServiceJNI.sys_get_network_proto(adapterID);
	}

	public static int sys_set_network_proto(int adapterID, int ip_proto) {
		return SysServiceJNI.sys_set_network_proto(adapterID, ip_proto);
	}

	public static int sys_get_network_status(int adapterID, int ip_proto) {
		return SysServiceJNI.sys_get_network_status(adapterID, ip_proto);
	}

	public static int sys_set_network_status(int adapterID, int ip_proto,
			int status) {
		return SysServiceJNI.sys_set_network_status(adapterID, ip_proto, status);
	}

	public static int sys_get_network_type(int adapterID, int ip_proto) {
		return SysServiceJNI.sys_get_network_type(adapterID, ip_proto);
	}

	public static int sys_set_network_type(int adapterID, int ip_proto, int type) {
		return SysServiceJNI.sys_set_network_type(adapterID, ip_proto, type);
	}

	/**
	 * wparam and lparam are int here, while the firmware, reboot, config, factory reset and
	 * openvpn calls take them as long. The length of buf is given separately in len rather than
	 * taken from the String.
	 */
	public static int sys_net_config_syslogd_changed(long caller, int wparam,
			int lparam, String buf, int len, int timeout) {
		return SysServiceJNI.sys_net_config_syslogd_changed(caller, wparam,
				lparam, buf, len, timeout);
	}

	public static int sys_get_app_status(int type) {
		return SysServiceJNI.sys_get_app_status(type);
	}

	public static int sys_set_app_status(int type, int status) {
		return SysServiceJNI.sys_set_app_status(type, status);
	}

	public static int sys_get_hw_version(byte[] BYTE, int ver_max) {
		return SysServiceJNI.sys_get_hw_version(BYTE, ver_max);
	}

	public static int sys_get_sw_version(byte[] BYTE, int ver_max) {
		return SysServiceJNI.sys_get_sw_version(BYTE, ver_max);
	}

	public static int sys_get_env(String key, byte[] BYTE, int len) {
		return SysServiceJNI.sys_get_env(key, BYTE, len);
	}

	public static int sys_set_env(String key, String value) {
		return SysServiceJNI.sys_set_env(key, value);
	}

	public static int sys_get_rom_info(int type, byte[] BYTE, int len) {
		return SysServiceJNI.sys_get_rom_info(type, BYTE, len);
	}

	/**
	 * sys_update_firmware, sys_device_reboot, sys_update_config, sys_reset_factory and
	 * sys_openvpn_status share one shape: three longs, a String payload and its length, all
	 * forwarded unchanged.
	 */
	public static int sys_update_firmware(long caller, long wparam,
			long lparam, String data, int data_len) {
		return SysServiceJNI.sys_update_firmware(caller, wparam, lparam, data,
				data_len);
	}

	public static int sys_device_reboot(long caller, long wparam, long lparam,
			String data, int data_len) {
		return SysServiceJNI.sys_device_reboot(caller, wparam, lparam, data,
				data_len);
	}

	public static int sys_update_config(long caller, long wparam, long lparam,
			String data, int data_len) {
		return SysServiceJNI.sys_update_config(caller, wparam, lparam, data,
				data_len);
	}

	public static int sys_reset_factory(long caller, long wparam, long lparam,
			String data, int data_len) {
		return SysServiceJNI.sys_reset_factory(caller, wparam, lparam, data,
				data_len);
	}

	public static int sys_openvpn_status(long caller, long wparam,
			long lparam, String data, int data_len) {
		return SysServiceJNI.sys_openvpn_status(caller, wparam, lparam, data,
				data_len);
	}

	public static int sys_update_systime(long caller, int timeout) {
		return SysServiceJNI.sys_update_systime(caller, timeout);
	}

	/**
	 * sys_request_ip and sys_cancel_ip take the same parameter list in the same order. data_len is
	 * supplied by the caller and is not derived from data.
	 */
	public static int sys_request_ip(long caller, int adapterID, String ifname,
			String data, int data_len, int timeout) {
		return SysServiceJNI.sys_request_ip(caller, adapterID, ifname, data,
				data_len, timeout);
	}

	public static int sys_cancel_ip(long caller, int adapterID, String ifname,
			String data, int data_len, int timeout) {
		return SysServiceJNI.sys_cancel_ip(caller, adapterID, ifname, data,
				data_len, timeout);
	}

	/**
	 * Each pcap call takes caller first and timeout last. filter here, and file in
	 * sys_pcap_export, get their length from len, not from String.length().
	 */
	public static int sys_set_pcap_filter(long caller, String filter, int len,
			int timeout) {
		return SysServiceJNI.sys_set_pcap_filter(caller, filter, len, timeout);
	}

	public static int sys_pcap_start(long caller, int timeout) {
		return SysServiceJNI.sys_pcap_start(caller, timeout);
	}

	public static int sys_pcap_stop(long caller, int timeout) {
		return SysServiceJNI.sys_pcap_stop(caller, timeout);
	}

	/**
	 * INOUT is passed by reference, so native code can both read what the caller placed in it and
	 * leave a value there for the caller.
	 */
	public static int sys_pcap_status(long caller, int INOUT[], int timeout) {
		return SysServiceJNI.sys_pcap_status(caller, INOUT, timeout);
	}

	public static int sys_pcap_export(long caller, String file, int len,
			int timeout) {
		return SysServiceJNI.sys_pcap_export(caller, file, len, timeout);
	}

	public static String cfg_version() {
		return SysServiceJNI.cfg_version();
	}

	public static String cfg_build() {
		return SysServiceJNI.cfg_build();
	}

	/**
	 * Unlike sys_init, nothing in the SysServiceJNI static block calls cfg_init, so it runs only
	 * when called here.
	 */
	public static int cfg_init() {
		return SysServiceJNI.cfg_init();
	}

	public static int cfg_exit() {
		return SysServiceJNI.cfg_exit();
	}

	/**
	 * def_str goes to native code together with the key. Native code, not this method, decides
	 * what ends up in BYTE.
	 */
	public static int cfg_get_string(String key, byte[] BYTE, int max_len,
			String def_str) {
		return SysServiceJNI.cfg_get_string(key, BYTE, max_len, def_str);
	}

	public static int cfg_set_string(String key, String str) {
		return SysServiceJNI.cfg_set_string(key, str);
	}

	/**
	 * The returned int comes straight from native code and is separate from whatever native code
	 * leaves in OUTPUT. def_val is forwarded unchanged.
	 */
	public static int cfg_get_int(String key, int OUTPUT[], int def_val) {
		return SysServiceJNI.cfg_get_int(key, OUTPUT, def_val);
	}

	public static int cfg_set_int(String key, int val) {
		return SysServiceJNI.cfg_set_int(key, val);
	}

	public static int cfg_get_attr(String key, int OUTPUT[], int def_attr) {
		return SysServiceJNI.cfg_get_attr(key, OUTPUT, def_attr);
	}

	/**
	 * max_len is a long here, whereas cfg_get_string takes an int. Both are forwarded unchanged.
	 */
	public static int cfg_get_factory_string(String key, byte[] BYTE,
			long max_len, String def_str) {
		return SysServiceJNI.cfg_get_factory_string(key, BYTE, max_len,
				def_str);
	}

	public static int cfg_get_factory_int(String key, int OUTPUT[], int def_val) {
		return SysServiceJNI.cfg_get_factory_int(key, OUTPUT, def_val);
	}

	public static int cfg_get_factory_attr(String key, int OUTPUT[],
			int def_attr) {
		return SysServiceJNI.cfg_get_factory_attr(key, OUTPUT, def_attr);
	}

	public static int cfg_del_data(String key) {
		return SysServiceJNI.cfg_del_data(key);
	}

	public static int sys_wifi_ap_changed(int changed_type) {
		return SysServiceJNI.sys_wifi_ap_changed(changed_type);
	}

	/**
	 * Extends sys_get_env's key, buffer and length with a leading env_type and a trailing timeout,
	 * all forwarded unchanged.
	 */
	public static int sys_get_env_from_sys(int env_type, String key,
			byte[] BYTE, int len, int timeout) {
		return SysServiceJNI.sys_get_env_from_sys(env_type, key, BYTE, len,
				timeout);
	}

	public static int sys_set_env_by_sys(int env_type, String key,
			String value, int timeout) {
		return SysServiceJNI.sys_set_env_by_sys(env_type, key, value, timeout);
	}
}

/*
 * Declares the native entry points behind SysService and sys_vlan_info_t and loads their library
 * the first time the class is used. The struct accessors take a raw address plus the owning Java
 * object. new_sys_vlan_info_t returns a fresh address and delete_sys_vlan_info_t frees one, with
 * sys_vlan_info_t deciding when. Each remaining method backs the SysService method of the same
 * name. The static block runs during class initialization, which the JVM completes before the
 * first static method call, so the library is bound before any native method here can run.
 */
package android.net.sysservice;

public class SysServiceJNI {
  /**
   * Each accessor takes the struct address in jarg1 and the wrapper object in jarg1_. Passing the
   * object keeps it reachable during the native call, so its finalizer cannot release the struct
   * while a get or set is in progress.
   */
  public final static native void sys_vlan_info_t_vlan_enable_set(long jarg1, sys_vlan_info_t jarg1_, int jarg2);
  public final static native int sys_vlan_info_t_vlan_enable_get(long jarg1, sys_vlan_info_t jarg1_);
  public final static native void sys_vlan_info_t_vlan_id_set(long jarg1, sys_vlan_info_t jarg1_, int jarg2);
  public final static native int sys_vlan_info_t_vlan_id_get(long jarg1, sys_vlan_info_t jarg1_);
  public final static native void sys_vlan_info_t_vlan_pri_set(long jarg1, sys_vlan_info_t jarg1_, int jarg2);
  public final static native int sys_vlan_info_t_vlan_pri_get(long jarg1, sys_vlan_info_t jarg1_);
  public final static native void sys_vlan_info_t_vlan_cfi_set(long jarg1, sys_vlan_info_t jarg1_, int jarg2);
  public final static native int sys_vlan_info_t_vlan_cfi_get(long jarg1, sys_vlan_info_t jarg1_);
  public final static native void sys_vlan_info_t_vlan_dscp_set(long jarg1, sys_vlan_info_t jarg1_, int jarg2);
  public final static native int sys_vlan_info_t_vlan_dscp_get(long jarg1, sys_vlan_info_t jarg1_);
  /**
   * Returns the address of a newly allocated struct. The no-arg constructor of sys_vlan_info_t
   * wraps it with ownership set. delete_sys_vlan_info_t is the matching release, which
   * sys_vlan_info_t.delete calls at most once per owned address.
   */
  public final static native long new_sys_vlan_info_t();
  public final static native void delete_sys_vlan_info_t(long jarg1);
  /**
   * Also invoked from the static block below, so a first explicit call through SysService makes
   * the native init run twice.
   */
  public final static native int sys_init();
  public final static native int sys_exit();
  public final static native String sys_version();
  public final static native String sys_build();
  public final static native int sys_get_model_name(byte[] jarg1, int jarg2);
  public final static native int sys_get_MAC(int jarg1, byte[] jarg2, int jarg3);
  public final static native int sys_get_MAC_string(int jarg1, byte[] jarg2, int jarg3);
  public final static native int sys_get_support_speed(int jarg1);
  public final static native int sys_get_port_link(int jarg1);
  public final static native int sys_get_IP_string(int jarg1, int jarg2, byte[] jarg3, int jarg4);
  public final static native int sys_get_IP_bcast_string(int jarg1, int jarg2, byte[] jarg3, int jarg4);
  public final static native int sys_get_IP_mask_string(int jarg1, int jarg2, byte[] jarg3, int jarg4);
  public final static native int sys_get_IP_gateway_string(int jarg1, int jarg2, byte[] jarg3, int jarg4);
  public final static native int sys_get_DNS_string(int jarg1, int jarg2, int jarg3, byte[] jarg4, int jarg5);
  public final static native int sys_get_IP_prefix_len(int[] jarg1);
  public final static native int sys_get_IP6_prefix_len(int[] jarg1);
  public final static native int sys_get_Domain(int jarg1, int jarg2, byte[] jarg3, int jarg4);
  public final static native int sys_get_linklayer_status(int jarg1);
  public final static native int sys_set_linklayer_status(int jarg1, int jarg2);
  /**
   * Takes the struct both as address jarg2 and as object jarg2_, the same pairing the field
   * accessors use.
   */
  public final static native int sys_get_vlan_info(int jarg1, long jarg2, sys_vlan_info_t jarg2_);
  public final static native int sys_get_lldp_chassis_id(byte[] jarg1, int jarg2);
  public final static native int sys_get_lldp_port_id(byte[] jarg1, int jarg2);
  public final static native int sys_get_span_to_pc_enable();
  public final static native int sys_get_network_proto(int jarg1);
  public final static native int sys_set_network_proto(int jarg1, int jarg2);
  public final static native int sys_get_network_status(int jarg1, int jarg2);
  public final static native int sys_set_network_status(int jarg1, int jarg2, int jarg3);
  public final static native int sys_get_network_type(int jarg1, int jarg2);
  public final static native int sys_set_network_type(int jarg1, int jarg2, int jarg3);
  public final static native int sys_net_config_syslogd_changed(long jarg1, int jarg2, int jarg3, String jarg4, int jarg5, int jarg6);
  public final static native int sys_get_app_status(int jarg1);
  public final static native int sys_set_app_status(int jarg1, int jarg2);
  public final static native int sys_get_hw_version(byte[] jarg1, int jarg2);
  public final static native int sys_get_sw_version(byte[] jarg1, int jarg2);
  public final static native int sys_get_env(String jarg1, byte[] jarg2, int jarg3);
  public final static native int sys_set_env(String jarg1, String jarg2);
  public final static native int sys_get_rom_info(int jarg1, byte[] jarg2, int jarg3);
  public final static native int sys_update_firmware(long jarg1, long jarg2, long jarg3, String jarg4, int jarg5);
  public final static native int sys_device_reboot(long jarg1, long jarg2, long jarg3, String jarg4, int jarg5);
  public final static native int sys_update_config(long jarg1, long jarg2, long jarg3, String jarg4, int jarg5);
  public final static native int sys_reset_factory(long jarg1, long jarg2, long jarg3, String jarg4, int jarg5);
  public final static native int sys_openvpn_status(long jarg1, long jarg2, long jarg3, String jarg4, int jarg5);
  public final static native int sys_update_systime(long jarg1, int jarg2);
  public final static native int sys_request_ip(long jarg1, int jarg2, String jarg3, String jarg4, int jarg5, int jarg6);
  public final static native int sys_cancel_ip(long jarg1, int jarg2, String jarg3, String jarg4, int jarg5, int jarg6);
  public final static native int sys_set_pcap_filter(long jarg1, String jarg2, int jarg3, int jarg4);
  public final static native int sys_pcap_start(long jarg1, int jarg2);
  public final static native int sys_pcap_stop(long jarg1, int jarg2);
  public final static native int sys_pcap_status(long jarg1, int[] jarg2, int jarg3);
  public final static native int sys_pcap_export(long jarg1, String jarg2, int jarg3, int jarg4);
  public final static native String cfg_version();
  public final static native String cfg_build();
  public final static native int cfg_init();
  public final static native int cfg_exit();
  public final static native int cfg_get_string(String jarg1, byte[] jarg2, int jarg3, String jarg4);
  public final static native int cfg_set_string(String jarg1, String jarg2);
  public final static native int cfg_get_int(String jarg1, int[] jarg2, int jarg3);
  public final static native int cfg_set_int(String jarg1, int jarg2);
  public final static native int cfg_get_attr(String jarg1, int[] jarg2, int jarg3);
  /**
   * jarg3 is a long here, though the non-factory cfg_get_string takes an int.
   */
  public final static native int cfg_get_factory_string(String jarg1, byte[] jarg2, long jarg3, String jarg4);
  public final static native int cfg_get_factory_int(String jarg1, int[] jarg2, int jarg3);
  public final static native int cfg_get_factory_attr(String jarg1, int[] jarg2, int jarg3);
  public final static native int cfg_del_data(String jarg1);
  public final static native int sys_wifi_ap_changed(int jarg1);
  public final static native int sys_get_env_from_sys(int jarg1, String jarg2, byte[] jarg3, int jarg4, int jarg5);
  public final static native int sys_set_env_by_sys(int jarg1, String jarg2, String jarg3, int jarg4);

	static {
		// loadLibrary has to come first, because the sys_init call that follows is native and
		// cannot run until the library is bound. If either step throws, class initialization
		// fails: the error surfaces on first use, and later uses of this class, and of SysService
		// through it, throw NoClassDefFoundError.
		System.loadLibrary("sysservice_jni");
		// The returned status is discarded, so the outcome of this native init is not visible to
		// callers.
		SysServiceJNI
				.sys_init();
	}
	
}

/*
 * Wraps a native struct held at nativePtr and exposes its vlan_enable, vlan_id, vlan_pri, vlan_cfi
 * and vlan_dscp fields as getters and setters, each calling into SysServiceJNI. swigCMemOwn
 * records whether this object must free the struct. delete frees it at most once and then zeroes
 * nativePtr, and finalize calls delete as a fallback.
 */
package android.net.sysservice;

public class sys_vlan_info_t {
	private long nativePtr;
	protected boolean swigCMemOwn;

	/**
	 * Wraps an existing address without allocating. With memoryOwn false, delete only forgets the
	 * address and never frees it.
	 */
	public sys_vlan_info_t(long ptr, boolean memoryOwn) {
		this.swigCMemOwn = memoryOwn;
		this.nativePtr = ptr;
	}

	public static long getCPtr(sys_vlan_info_t obj) {
		return (obj == null) ? 0 : obj.nativePtr;
	}

	@SuppressWarnings("deprecation")
	protected void finalize() {
		delete();
	}

	/**
	 * synchronized, so an explicit delete and the finalizer cannot both free the same address.
	 * Clearing swigCMemOwn before the native call stops any second delete from freeing it again.
	 */
	public synchronized void delete() {
		if (nativePtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				SysServiceJNI.delete_sys_vlan_info_t(nativePtr);
			}

			nativePtr = 0;
		}
	}

	public void setVlan_enable(int value) {
		SysServiceJNI.sys_vlan_info_t_vlan_enable_set(nativePtr, this, value);
	}

	public int getVlan_enable() {
		return SysServiceJNI.sys_vlan_info_t_vlan_enable_get(nativePtr, this);
	}

	public void setVlan_id(int value) {
		SysServiceJNI.sys_vlan_info_t_vlan_id_set(nativePtr, this, value);
	}

	public int getVlan_id() {
		return SysServiceJNI.sys_vlan_info_t_vlan_id_get(nativePtr, this);
	}

	public void setVlan_pri(int value) {
		SysServiceJNI.sys_vlan_info_t_vlan_pri_set(nativePtr, this, value);
	}

	public int getVlan_pri() {
		return SysServiceJNI.sys_vlan_info_t_vlan_pri_get(nativePtr, this);
	}

	public void setVlan_cfi(int value) {
		SysServiceJNI.sys_vlan_info_t_vlan_cfi_set(nativePtr, this, value);
	}

	public int getVlan_cfi() {
		return SysServiceJNI.sys_vlan_info_t_vlan_cfi_get(nativePtr, this);
	}

	public void setVlan_dscp(int value) {
		SysServiceJNI.sys_vlan_info_t_vlan_dscp_set(nativePtr, this, value);
	}

	public int getVlan_dscp() {
		return SysServiceJNI.sys_vlan_info_t_vlan_dscp_get(nativePtr, this);
	}

	public sys_vlan_info_t() {
		this(SysServiceJNI.new_sys_vlan_info_t(), true);
	}

}

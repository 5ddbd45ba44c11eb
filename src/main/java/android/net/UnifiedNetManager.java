/*
 * Client-side entry point to a network service reached through the IUnifiedNetManager binder, plus
 * the shared integer codes for messages, physical ports, link layers, protocols and statuses. Each
 * query or setter passes its arguments unchanged to mService and returns the service's answer.
 * When the call throws RemoteException, the exception is dropped and the method returns a preset
 * fallback instead: false for boolean methods, 0 for speeds, null for the LLDP strings and -1 for
 * getNetworkProto. Callers therefore cannot tell a failed call from a real answer of that value.
 */
package android.net;

import android.os.RemoteException;

import com.android.internal.util.Preconditions;

public class UnifiedNetManager {
    private static final String TAG = "UnifiedNetManager";
    public static final String UNIFIEDNET_ACTION = "android.net.unifiednet.UNIFIEDNET_ACTION";
    public static final String EXTRA_MSGID = "msgId";
    public static final String EXTRA_WPARAM = "wParam";
    public static final String EXTRA_LPARAM = "lParam";
    public static final String EXTRA_EXTRADATA = "extraData";

    public static final int MSG_NONE = -1;
    public static final int MSG_NOTIFY_PHY_STATUS = 0;
    public static final int MSG_NOTIFY_TIME_CHANGED = 2;
    public static final int MSG_NOTIFY_SYSENV_CHANGED = 3;

    public static final int PHY_TYPE_INV = -1;
    public static final int PHY_TYPE_WAN = 0;
    public static final int PHY_TYPE_LAN = 1;
    public static final int PHY_TYPE_WIFI = 2;
    public static final int PHY_TYPE_3G4G = 3;
    public static final int PHY_TYPE_BT = 4;
    public static final int PHY_TYPE_VPN = 5;

    /* mobile net phy types */
    public static final int PHY_TYPE_MOBILE_DEF = 3;
    /**
     * The mobile subtypes follow PHY_TYPE_MOBILE_DEF, which equals PHY_TYPE_3G4G (3), with a
     * second digit added, from 31 for MMS up to 39 for EMERGENCY.
     */
    public static final int PHY_TYPE_MOBILE_MMS = 31;
    public static final int PHY_TYPE_MOBILE_SUPL = 32;
    public static final int PHY_TYPE_MOBILE_DUN = 33;
    public static final int PHY_TYPE_MOBILE_HIPRI = 34;
    public static final int PHY_TYPE_MOBILE_IMS = 35;
    public static final int PHY_TYPE_MOBILE_FOTA = 36;
    public static final int PHY_TYPE_MOBILE_CBS = 37;
    public static final int PHY_TYPE_MOBILE_IA = 38;
    public static final int PHY_TYPE_MOBILE_EMERGENCY = 39;

    /**
     * The PHY, LL and APP status sets share the codes INV -1, OFF 0, NEG 1, ON 2 and ERROR 8.
     * RESET is 3 here and in the LL set but 5 in the NET set, so codes from different sets cannot
     * be swapped without checking.
     */
    public static final int PHY_STATUS_INV = -1;
    public static final int PHY_STATUS_OFF = 0;
    public static final int PHY_STATUS_NEG = 1;
    public static final int PHY_STATUS_ON = 2;
    public static final int PHY_STATUS_RESET = 3;
    public static final int PHY_STATUS_ERROR = 8;


    /**
     * Link-layer types are single bits (1, 2, 4), so they can be combined with bitwise OR; for
     * example LLDP|DOT1X is 0x5, and LL_TYPE_NONE is the empty mask.
     */
    public static final int LL_TYPE_NONE = 0x0;
    public static final int LL_TYPE_LLDP = 0x1;
    public static final int LL_TYPE_CDP = 0x2;
    public static final int LL_TYPE_DOT1X = 0x4;

    public static final int LL_STATUS_INV = -1;
    public static final int LL_STATUS_OFF = 0;
    public static final int LL_STATUS_NEG = 1;
    public static final int LL_STATUS_ON = 2;
    public static final int LL_STATUS_RESET = 3;
    public static final int LL_STATUS_ERROR = 8;

    public static final int DNS_INDEX_INV = 0;
    public static final int DNS_INDEX_PRI = 1;
    public static final int DNS_INDEX_SEC = 2;

    public static final int APP_TYPE_INV = -1;
    public static final int APP_TYPE_VPN = 0;
    public static final int APP_TYPE_SNMP = 1;

    public static final int APP_STATUS_INV = -1;
    public static final int APP_STATUS_OFF = 0;
    public static final int APP_STATUS_NEG = 1;
    public static final int APP_STATUS_ON = 2;
    public static final int APP_STATUS_ERROR = 8;

    /**
     * IP protocols are bit values too: IP_PROTO_ALL is IPV4|IPV6, that is 1|2 = 3, and
     * IP_PROTO_INV is 0, the empty mask.
     */
    public static final int IP_PROTO_INV = 0;
    public static final int IP_PROTO_IPV4 = 1;
    public static final int IP_PROTO_IPV6 = 2;
    public static final int IP_PROTO_ALL = 0x3;

    public static final int NET_STATUS_INV = -1;
    public static final int NET_STATUS_OFF = 0;
    public static final int NET_STATUS_NEG = 1;
    public static final int NET_STATUS_READY = 2;
    public static final int NET_STATUS_EXIST = 3;
    public static final int NET_STATUS_CONFLICT = 4;
    public static final int NET_STATUS_RESET = 5;
    public static final int NET_STATUS_NO_CONFLICT = 6;
    public static final int NET_STATUS_ERROR = 8;
    public static final int NET_STATUS_ENABLE = 9;
    public static final int NET_STATUS_DISABLE = 10;

    /**
     * There is no code 3 between NET_TYPE_STATIC (2) and NET_TYPE_PPPOE (4).
     */
    public static final int NET_TYPE_INV = -1;
    public static final int NET_TYPE_NONE = 0;
    public static final int NET_TYPE_DHCP = 1;
    public static final int NET_TYPE_STATIC = 2;
    public static final int NET_TYPE_PPPOE = 4;

    /* Wifi ap status */
    public static final int WIFI_AP_CONFIG_CHANGED = 0x1;
    public static final int WIFI_AP_DHCPD_CONFIG_CHANGED = 0x2;
    /**
     * WIFI_AP_START and WIFI_AP_DESTROY take the top two bits of an int. Because 0x80000000 is the
     * sign bit, WIFI_AP_DESTROY is negative (Integer.MIN_VALUE) and compares below every other
     * code.
     */
    public static final int WIFI_AP_START = 0x40000000;
    public static final int WIFI_AP_DESTROY = 0x80000000;

    private final IUnifiedNetManager mService;
    private final String mPackageName;

    /**
     * Both arguments are required: Preconditions.checkNotNull throws NullPointerException with the
     * given message when either is null, so later methods can call mService without a null check.
     */
    public UnifiedNetManager(IUnifiedNetManager service, String packageName) {
        mService = Preconditions.checkNotNull(service, "missing UnifiedNetManager");
        mPackageName = Preconditions.checkNotNull(packageName, "missing package name");
    }

    /**
     * Returns false both when the service reports the link down and when the binder call fails.
     */
    public boolean getPortLinkStatus(int phyPortId) {
        boolean status = false;
        try {
            status = mService.getPortLinkStatus(phyPortId);
        } catch (RemoteException e) {
        }

        return status;
    }

    /**
     * 0 is also the fallback when the binder call throws.
     */
    public int getPortSpeed (int phyPortId) {
        int speed = 0;

        try {
            speed = mService.getPortSpeed(phyPortId);
        } catch (RemoteException e) {
        }

        return speed;
    }

    public int getPortSupportSpeed(int phyPortId) {
        int speed = 0;

        try {
            speed = mService.getPortSupportSpeed(phyPortId);
        } catch (RemoteException e) {
        }

        return speed;
    }

    public boolean getLinkLayerStatus(int linkLayerType) {
        boolean enable = false;
        try {
            enable = mService.getLinkLayerStatus(linkLayerType);
        } catch (RemoteException e) {
        }

        return enable;
    }

    /**
     * Passes the requested state to the service and returns the service's boolean reply. On a
     * failed call it returns false, whatever status was requested.
     */
    public boolean setLinkLayerStatus(int linkLayerType, boolean status) {
        boolean enable = false;
        try {
            enable = mService.setLinkLayerStatus(linkLayerType, status);
        } catch (RemoteException e) {
        }

        return enable;
    }

    /**
     * Returns null when the remote call fails, so callers must check for null before using the ID.
     */
    public String getLldpChassisId() {
        String chassisId = null;

        try {
            chassisId = mService.getLldpChassisId();
        } catch (RemoteException e) {
        }

        return chassisId;
    }

    public String getLldpPortId() {
        String portId = null;

        try {
            portId = mService.getLldpPortId();
        } catch (RemoteException e) {
        }

        return portId;
    }

    public boolean isBridgeEnable() {
        boolean enable = false;
        try {
            enable = mService.isBridgeEnable();
        } catch (RemoteException e) {
        }

        return enable;
    }

    public boolean isSpanToPcEnable() {
        boolean enable = false;
        try {
            enable = mService.isSpanToPcEnable();
        } catch (RemoteException e) {
        }

        return enable;
    }

    /**
     * The -1 fallback matches none of the IP_PROTO_* codes, whose invalid value is 0, so a failed
     * call can be told apart from an IP_PROTO_INV answer.
     */
    public int getNetworkProto(int networkType) {
        int proto = -1;
        try {
            proto = mService.getNetworkProto(networkType);
        } catch (RemoteException e) {
        }

        return proto;
    }

    /**
     * Returns the service's reply from inside the try; false is reached only when the call throws
     * RemoteException.
     */
    public boolean setNetworkPorto(int networkType, int proto) {
        try {
            return mService.setNetworkPorto(networkType, proto);
        } catch (RemoteException e) {
        }

        return false;
    }
}

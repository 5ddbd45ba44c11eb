package com.lanvilio.android.stubs;

import android.net.IUnifiedNetManager;
import android.net.UnifiedNetManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the device's network service that the caller hands to UnifiedNetManager. It keeps
 * the status of each link layer and the IP protocol of each network type, which its setters change
 * and its getters read back (off and IP_PROTO_INV until set), and answers the port, LLDP, bridge
 * and span-to-PC queries from the values that its creator gives it, for every port alike.
 */
public class UnifiedNetService implements IUnifiedNetManager {
    private final boolean mPortLink;
    private final int mPortSpeed;
    private final int mPortSupportSpeed;
    private final String mLldpChassisId;
    private final String mLldpPortId;
    private final boolean mBridgeEnable;
    private final boolean mSpanToPcEnable;
    private final Map<Integer, Boolean> mLinkLayers = new HashMap<Integer, Boolean>();
    private final Map<Integer, Integer> mProtos = new HashMap<Integer, Integer>();

    public UnifiedNetService(boolean portLink, int portSpeed, int portSupportSpeed, String lldpChassisId,
            String lldpPortId, boolean bridgeEnable, boolean spanToPcEnable) {
        mPortLink = portLink;
        mPortSpeed = portSpeed;
        mPortSupportSpeed = portSupportSpeed;
        mLldpChassisId = lldpChassisId;
        mLldpPortId = lldpPortId;
        mBridgeEnable = bridgeEnable;
        mSpanToPcEnable = spanToPcEnable;
    }

    @Override
    public boolean getPortLinkStatus(int phyPortId) {
        return mPortLink;
    }

    @Override
    public int getPortSpeed(int phyPortId) {
        return mPortSpeed;
    }

    @Override
    public int getPortSupportSpeed(int phyPortId) {
        return mPortSupportSpeed;
    }

    @Override
    public boolean getLinkLayerStatus(int linkLayerType) {
        return mLinkLayers.getOrDefault(linkLayerType, false);
    }

    @Override
    public boolean setLinkLayerStatus(int linkLayerType, boolean status) {
        mLinkLayers.put(linkLayerType, status);
        return true;
    }

    @Override
    public String getLldpChassisId() {
        return mLldpChassisId;
    }

    @Override
    public String getLldpPortId() {
        return mLldpPortId;
    }

    @Override
    public boolean isBridgeEnable() {
        return mBridgeEnable;
    }

    @Override
    public boolean isSpanToPcEnable() {
        return mSpanToPcEnable;
    }

    @Override
    public int getNetworkProto(int networkType) {
        return mProtos.getOrDefault(networkType, UnifiedNetManager.IP_PROTO_INV);
    }

    @Override
    public boolean setNetworkPorto(int networkType, int proto) {
        mProtos.put(networkType, proto);
        return true;
    }
}

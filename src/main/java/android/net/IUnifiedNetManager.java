/*
 * Declares the calls a network service answers for UnifiedNetManager. The calls cover port link
 * state and speed, link-layer status, LLDP identifiers, bridge and span-to-PC flags, and
 * per-network protocol. Every call can throw RemoteException when the call across processes fails.
 */
package android.net;

import android.os.RemoteException;

/**
 * Calls to the system's network service, which the caller hands to UnifiedNetManager.
 */
public interface IUnifiedNetManager {
    public boolean getPortLinkStatus(int phyPortId) throws RemoteException;

    public int getPortSpeed(int phyPortId) throws RemoteException;

    public int getPortSupportSpeed(int phyPortId) throws RemoteException;

    /**
     * Link layers and network types are plain int codes; this interface defines no range for them.
     */
    public boolean getLinkLayerStatus(int linkLayerType) throws RemoteException;

    public boolean setLinkLayerStatus(int linkLayerType, boolean status) throws RemoteException;

    public String getLldpChassisId() throws RemoteException;

    public String getLldpPortId() throws RemoteException;

    public boolean isBridgeEnable() throws RemoteException;

    public boolean isSpanToPcEnable() throws RemoteException;

    public int getNetworkProto(int networkType) throws RemoteException;

    /**
     * The method name is spelled setNetworkPorto here, and every implementation must use that same
     * name.
     */
    public boolean setNetworkPorto(int networkType, int proto) throws RemoteException;

}

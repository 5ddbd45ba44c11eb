/*
 * Holds VLAN tag settings (an enable flag, vid, priority, cfi and dscp) for one
 * ConnectivityManager network type, and carries them across processes as a Parcelable. Only the
 * six-argument constructor checks the network type; the one-argument constructor and
 * setNetworkType store any value, and no field range is checked anywhere. Parcelling writes six
 * ints in a fixed order, and CREATOR reads them back in that order through the checking
 * constructor.
 */
package android.net;

import android.os.Parcel;
import android.os.Parcelable;

public class VlanInfo implements Parcelable {
    private boolean mEnable;
    private int mVid;
    private int mPri;
    private int mCfi;
    private int mDscp;
    // VlanInfo network type, @see ConnectivityManager.TYPE_*
    private int mNetworkType;

    public VlanInfo(int networkType) {
        mNetworkType = networkType;
    }

    /**
     * Throws IllegalArgumentException when ConnectivityManager.isNetworkTypeValid rejects the
     * type, before any field is set.
     */
    public VlanInfo(int networkType, boolean enable, int vid, int pri, int cfi, int dscp) {
        if (!ConnectivityManager.isNetworkTypeValid(networkType))
        {
            throw new IllegalArgumentException("Invalid network type: " + networkType);
        }
        mNetworkType = networkType;
        mEnable = enable;
        mVid = vid;
        mPri = pri;
        mCfi = cfi;
        mDscp = dscp;
    }

    /**
     * A null source leaves the copy with type 0, disabled, and every numeric field 0.
     */
    public VlanInfo(VlanInfo source) {
        if (source != null) {
            mNetworkType = source.mNetworkType;
            mEnable = source.getEnabled();
            mVid = source.getVid();
            mPri = source.getPriority();
            mCfi = source.getCfi();
            mDscp = source.getDscp();
        }
    }

    public void setNetworkType(int networkType) {
        mNetworkType = networkType;
    }

    public int getNetworkType() {
        return mNetworkType;
    }

    public void setEnabled(boolean enable) {
        mEnable = enable;
    }

    public boolean getEnabled() {
        return mEnable;
    }

    public void setVid(int vid) {
        mVid = vid;
    }

    public int getVid() {
        return mVid;
    }

    public void setPriority(int pri) {
        mPri = pri;
    }

    public int getPriority() {
        return mPri;
    }

    public void setCfi(int cfi) {
        mCfi = cfi;
    }

    public int getCfi() {
        return mCfi;
    }

    public void setDscp(int dscp) {
        mDscp = dscp;
    }

    public int getDscp() {
        return mDscp;
    }

    public String toString() {
        synchronized (this) {
            StringBuilder sb = new StringBuilder("VlanInfo: ");
            sb.append("type: ").append(mNetworkType)
              .append(", enable: ").append(mEnable)
              .append(", vid: ").append(mVid)
              .append(", priority: ").append(mPri)
              .append(", cfi: ").append(mCfi)
              .append(", dscp: ").append(mDscp);
            return sb.toString();
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The boolean goes out as an int, 1 for true and 0 for false, so the whole record is a flat
     * run of six ints.
     */
    public void writeToParcel(Parcel dest, int flags) {
        synchronized (this) {
            dest.writeInt(mNetworkType);
            dest.writeInt(mEnable ? 1 : 0);
            dest.writeInt(mVid);
            dest.writeInt(mPri);
            dest.writeInt(mCfi);
            dest.writeInt(mDscp);
        }
    }

    public static final Creator<VlanInfo> CREATOR =
            new Creator<VlanInfo>() {
                public VlanInfo createFromParcel(Parcel in) {
                    int type = in.readInt();
                    // Any value other than 1 reads as false, so a stored 0 comes back as false.
                    boolean enable = in.readInt()==1;
                    int vid = in.readInt();
                    int pri = in.readInt();
                    int cfi = in.readInt();
                    int dscp = in.readInt();

                    // Rebuilding through the checking constructor means a parcel with an invalid
                    // type throws IllegalArgumentException here instead of producing an object.
                    return new VlanInfo(type, enable, vid, pri, cfi, dscp);
                }

                public VlanInfo[] newArray(int size) {
                    return new VlanInfo[size];
                }
            };
}

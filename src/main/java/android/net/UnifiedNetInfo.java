/*
 * Bundles the three connection descriptors for one network (a NetworkInfo, LinkProperties and
 * NetworkCapabilities) with an int network type, and moves them between processes as a Parcelable.
 * The constructors and getters hand the descriptor objects over by reference and never copy them.
 * Only the three descriptors go into a parcel, so a copy rebuilt from a parcel has networkType 0.
 */
package android.net;

import android.os.Parcel;
import android.os.Parcelable;

public class UnifiedNetInfo implements Parcelable {
    private NetworkInfo mNetworkInfo;
    private LinkProperties mLinkProperty;
    private NetworkCapabilities mNetworkCapabilities;
    private int networkType;
    private static int lldpStatus;
    private static int cdpStatus;
    private static int dot1xStatus;
    private static int proto;

    public UnifiedNetInfo() {
    }

    public UnifiedNetInfo(int type) {
        networkType = type;
    }

    public UnifiedNetInfo(NetworkInfo netInfo, LinkProperties linkProperty, NetworkCapabilities networkCapabilities) {
        mNetworkInfo = netInfo;
        mLinkProperty = linkProperty;
        mNetworkCapabilities = networkCapabilities;
    }

    /**
     * A null source leaves every field at its default, meaning null descriptors and type 0.
     * Otherwise the copy shares the same descriptor objects as the source.
     */
    public UnifiedNetInfo(UnifiedNetInfo source) {
        if (source != null) {
            networkType = source.networkType;
            mNetworkInfo = source.getNetworkInfo();
            mLinkProperty = source.getLinkProperties();
            mNetworkCapabilities = source.getNetworkCapabilities();
        }
    }

    public NetworkInfo getNetworkInfo() { return mNetworkInfo; }
    public LinkProperties getLinkProperties() { return mLinkProperty; }
    public NetworkCapabilities getNetworkCapabilities() { return mNetworkCapabilities; }


    /**
     * Reads the descriptors in the same order that writeToParcel writes them, so a change to
     * either side must be made to the other.
     */
    public UnifiedNetInfo(Parcel in) {
        mNetworkInfo = in.readParcelable(null);
        mLinkProperty = in.readParcelable(null);
        mNetworkCapabilities = in.readParcelable(null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mNetworkInfo, flags);
        dest.writeParcelable(mLinkProperty, flags);
        dest.writeParcelable(mNetworkCapabilities, flags);
    }


    public static final Creator<UnifiedNetInfo> CREATOR = new Creator<UnifiedNetInfo>() {
        public UnifiedNetInfo createFromParcel(Parcel in) {
            return new UnifiedNetInfo(in);
        }

        public UnifiedNetInfo[] newArray(int size) {
            return new UnifiedNetInfo[size];
        }
    };

}

/*
 * Carries one language entry across a Binder as four strings, written and read in the same fixed
 * order.
 */
package com.lanvilio.android.service.language;

import android.os.Parcel;
import android.os.Parcelable;

public class LangInfo implements Parcelable {

    /**
     * Fields start as empty strings, but readFromParcel sets them to whatever readString returns,
     * which is null when null was written.
     */
    public String OrigName = "";
    public String TranName = "";
    public String LangFile = "";
    public String FontName = "";

    public LangInfo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(OrigName);
        dest.writeString(TranName);
        dest.writeString(LangFile);
        dest.writeString(FontName);
    }

    /**
     * Must read in the same order that writeToParcel writes; swapping two lines would swap those
     * fields on the receiving side.
     */
    public void readFromParcel(Parcel source) {
        OrigName = source.readString();
        TranName = source.readString();
        LangFile = source.readString();
        FontName = source.readString();
    }

    private LangInfo(Parcel in) {
        readFromParcel(in);
    }

    public static final Parcelable.Creator<LangInfo> CREATOR = new Parcelable.Creator<LangInfo>() {
        @Override
        public LangInfo createFromParcel(Parcel source) {
            return new LangInfo(source);
        }

        @Override
        public LangInfo[] newArray(int size) {
            return new LangInfo[size];
        }
    };
}

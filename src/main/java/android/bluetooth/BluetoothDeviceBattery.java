package android.bluetooth;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * Describe the general feature of the Bluetooth HID device battery in peripheral role
 */
public class BluetoothDeviceBattery implements Parcelable {

    /**
     * The constructors never check state against these values, so any int is kept as given.
     */
    public static final class State {
        /**
         * HID device battery state not charging
         */
        public static final int NOT_CHARGING = 0;
        /**
         * HID device battery state charging
         */
        public static final int CHARGING = 1;
        /**
         * HID device battery state charging full
         */
        public static final int CHARGE_FULL = 2;
        /**
         * HID device battery state unknown
         */
        public static final int UNKNOWN = -1;
    }

    /**
     * Both bounds are inclusive, so 0 and 100 are valid levels.
     */
    public static final class Level {
        /**
         * The HID device battery level bound
         * Minimum value
         */
        public static final int MIN = 0;

        /**
         * The HID battery level bound
         * Maximum value
         */
        public static final int MAX = 100;

        /**
         * HID device unknown battery level
         */
        public static final int UNKNOWN = -1;
    }

    /**
     * The HID device battery {@link State}
     */
    private final int mState;

    /**
     * The HID device battery {@link Level}
     */
    private final int mLevel;

    /**
     * HID device battery Standby time. The unit is second
     */
    private final int mStandbyTime;

    /**
     * HID device battery worktime. The unit is second
     */
    private final int mWorkTime;

    /**
     * Get the HID device battery {@link State}
     */
    public int getState() {
        return mState;
    }

    /**
     * Get the HID device battery {@link Level}
     */
    public int getLevel() {
        return mLevel;
    }

    /**
     * Get the HID device standby time in second
     */
    public int getStandbyTime() {
        return mStandbyTime;
    }

    /**
     * Get the HID device work time in second
     */
    public int getWorkTime() {
        return mWorkTime;
    }

    /**
     * Defaults to unknown state and level with both times at 0.
     */
    public BluetoothDeviceBattery() {
        mState = State.UNKNOWN;
        mLevel = Level.UNKNOWN;
        mStandbyTime = 0;
        mWorkTime = 0;
    }

    /**
    * Create a HID device battery {@link BluetoothDeviceBattery} object
    *
    * @param state the {@link State} of the HID device
    * @param level the device battery {@link  Level}
    * @param standby_time {@link #getStandbyTime()}
    * @param work_time {@link #getWorkTime()}
    */
    public BluetoothDeviceBattery(int state, int level, int standby_time, int work_time) {
        // State and both times are stored unchecked, and negative times are accepted.
        mState = state;
        mStandbyTime = standby_time;
        mWorkTime = work_time;

        // An out-of-range level such as 101 or -5 is stored as Level.UNKNOWN (-1), while 0 and 100
        // are kept.
        if((level >= Level.MIN) && (level <= Level.MAX))
        {
            mLevel = level;
        }
        else
        {
            mLevel = Level.UNKNOWN;
        }
    }


    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof BluetoothDeviceBattery)) {
            return false;
        }

        BluetoothDeviceBattery other = (BluetoothDeviceBattery) object;

        // Every field takes part, and equals must stay in step with hashCode so hashed collections
        // behave.
        return ((this.mState == other.mState)
                && (this.mLevel == other.mLevel)
                && (this.mStandbyTime == other.mStandbyTime)
                && (this.mWorkTime == other.mWorkTime));
    }


    @Override
    public int hashCode() {
        return Objects.hash(
                mState,
                mLevel,
                mStandbyTime,
                mWorkTime);
    }


    @Override
    public int describeContents() {
        // Holds only ints and no file descriptors, so no special contents are reported.
        return 0;
    }

    @Override
    public String toString() {
        return "BluetoothDeviceBattery{"
                + "mState=" + mState
                + ", mLevel=" + mLevel
                + ", mStandbyTime=" + mStandbyTime
                + ", mWorkTime=" + mWorkTime
                + '}';
    }

    /**
     * Reads in the same order writeToParcel writes. The level range check is skipped, so a parcel
     * can carry a level outside 0..100.
     */
    private BluetoothDeviceBattery(Parcel in) {
        mState = in.readInt();
        mLevel = in.readInt();
        mStandbyTime = in.readInt();
        mWorkTime = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The field order here is the wire format and must match the private Parcel constructor.
        out.writeInt(mState);
        out.writeInt(mLevel);
        out.writeInt(mStandbyTime);
        out.writeInt(mWorkTime);
    }

    /**
     * Parcel uses this to rebuild objects, so it must stay public static and named CREATOR.
     */
    public static final @android.annotation.NonNull Creator<BluetoothDeviceBattery> CREATOR =
            new Creator<BluetoothDeviceBattery>() {
                public BluetoothDeviceBattery createFromParcel(Parcel in) {
                    return new BluetoothDeviceBattery(in);
                }

                public BluetoothDeviceBattery[] newArray(int size) {
                    return new BluetoothDeviceBattery[size];
                }
            };
}

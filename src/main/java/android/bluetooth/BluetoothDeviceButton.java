/*
 * Holds one immutable button event from a Bluetooth HID peripheral as four ints (button, action,
 * press state and press time) and carries it between processes as a Parcelable. The nested classes
 * list the codes each field takes, with -1 meaning unknown in all three. writeToParcel and the
 * private Parcel constructor must keep the same field order, because CREATOR rebuilds an instance
 * by reading the ints back in sequence.
 */
package android.bluetooth;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * Describe the general feature of the Bluetooth HID device button status in peripheral role
 */
public class BluetoothDeviceButton implements Parcelable {

    /**
     * NONE (0) and UNKNOWN (-1) are separate codes, so "no button" is not the same as "button not
     * known".
     */
    public static final class Button {
        public static final int UNKNOWN = -1;
        public static final int NONE = 0;
        public static final int TEAMS = 1;
        public static final int OFF_HOOK = 2;
        public static final int ON_HOOK = 3;
        public static final int MUTE = 4;
        public static final int VOLUME_INCREMENT = 5;
        public static final int VOLUME_DECREMENT = 6;
    }

    public static final class Action {
        public static final int UNKNOWN = -1;
        public static final int NONE = 0;
        public static final int SHORT_PRESS = 1;
        public static final int LONG_PRESS = 2;
        public static final int DOUBLE_TAP = 3;
    }

    public static final class PressState {
        public static final int UNKNOWN = -1;
        public static final int RELEASE = 0;
        public static final int PRESS = 1;
    }

    /**
     * The HID device button {@link Button}
     */
    private final int mButton;

    /**
     * {@link Action}
     */
    private final int mAction;

    /**
     * The button press {@link PressState}
     */
    private final int mPressState;

    /**
     * The press time
     */
    private final int mPressTime;

    /**
     * Get the HID device button {@link Button}
     */
    public int getButton() {
        return mButton;
    }

    /**
     * Get the button {@link Action}
     */
    public int getAction() {
        return mAction;
    }

    /**
     * Get the HID device button press state {@link PressState}
     */
    public int getPressState() {
        return mPressState;
    }


    /**
     * Get the HID device button press/release time
     */
    public int getPressTime() {
        return mPressTime;
    }

    /**
     * Every code is -1 and the time is 0, so any two objects built this way are equal.
     */
    public BluetoothDeviceButton() {
        mButton = Button.UNKNOWN;
        mAction = Action.UNKNOWN;
        mPressState = PressState.UNKNOWN;
        mPressTime = 0;
    }

    /**
     * Stores the arguments without a range check, so a code outside the nested constants, such as
     * button 7, is kept and survives a Parcel round trip. BluetoothDeviceBattery instead maps an
     * out-of-range level to UNKNOWN.
     */
    public BluetoothDeviceButton(int button, int action, int press_state, int press_time) {
        mButton = button;
        mAction = action;
        mPressState = press_state;
        mPressTime = press_time;
    }

    /**
     * Compares all four fields, including press time, so the same press at two different times is
     * unequal.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof BluetoothDeviceButton)) {
            return false;
        }

        BluetoothDeviceButton other = (BluetoothDeviceButton) object;
        return (this.mButton == other.mButton) && (this.mAction == other.mAction) &&
                (this.mPressState == other.mPressState) && (this.mPressTime == other.mPressTime);
    }

    /**
     * Hashes the same four fields that equals compares, which keeps hashCode consistent with
     * equals.
     */
    @Override
    public int hashCode() {
        return Objects.hash(
                mButton,
                mAction,
                mPressState,
                mPressTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "BluetoothDeviceButton{"
                + "mButton=" + mButton
                + ", mAction=" + mAction
                + ", mPressState=" + mPressState
                + ", mPressTime=" + mPressTime
                + '}';
    }

    /**
     * Reads button, action, press state and time in the order writeToParcel writes them. Changing
     * the order on only one side silently swaps fields.
     */
    private BluetoothDeviceButton(Parcel in) {
        mButton = in.readInt();
        mAction = in.readInt();
        mPressState = in.readInt();
        mPressTime = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(mButton);
        out.writeInt(mAction);
        out.writeInt(mPressState);
        out.writeInt(mPressTime);
    }

    /**
     * newArray only allocates, so its slots start as null.
     */
    public static final @android.annotation.NonNull Creator<BluetoothDeviceButton> CREATOR =
            new Creator<BluetoothDeviceButton>()
            {
                public BluetoothDeviceButton createFromParcel(Parcel in)
                {
                    return new BluetoothDeviceButton(in);
                }

                public BluetoothDeviceButton[] newArray(int size)
                {
                    return new BluetoothDeviceButton[size];
                }
            };

}

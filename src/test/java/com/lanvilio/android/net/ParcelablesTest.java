/*
 * Writes each Parcelable to a Parcel and reads it back through its CREATOR. The tests then compare
 * the copy with the original, whether through equals, toString or field by field. They also check
 * the values that VlanInfo and BluetoothDeviceBattery treat as invalid or out of range.
 */
package com.lanvilio.android.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.bluetooth.BluetoothDeviceBattery;
import android.bluetooth.BluetoothDeviceButton;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.NetworkCapabilities;
import android.net.UnifiedNetInfo;
import android.net.VlanInfo;
import android.os.Parcel;
import android.os.Parcelable;

import com.lanvilio.android.service.language.LangInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelablesTest {
    /**
     * Writes the value, rewinds and reads it back through the creator. Without setDataPosition(0),
     * reading would start at the end of the written data.
     */
    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void vlanInfoRoundTripsAndRejectsAnInvalidNetworkType() {
        VlanInfo vlan = new VlanInfo(ConnectivityManager.TYPE_ETHERNET, true, 100, 5, 1, 46);
        // The two objects are compared by their toString output.
        assertEquals(vlan.toString(), roundTrip(vlan, VlanInfo.CREATOR).toString());

        // Network type 99 is rejected by the full constructor.
        assertThrows(IllegalArgumentException.class, () -> new VlanInfo(99, true, 100, 5, 1, 46));
        // The single-argument constructor accepts 99, but reading it back from the parcel rejects
        // it. So the creator checks the type as well.
        assertThrows(IllegalArgumentException.class, () -> roundTrip(new VlanInfo(99), VlanInfo.CREATOR));
    }

    @Test
    public void bluetoothBatteryAndButtonRoundTrip() {
        BluetoothDeviceBattery battery = new BluetoothDeviceBattery(BluetoothDeviceBattery.State.CHARGING, 100, 3600, 1200);
        assertEquals(battery, roundTrip(battery, BluetoothDeviceBattery.CREATOR));
        assertEquals(100, battery.getLevel());
        // A level above 100 or below 0 is reported as UNKNOWN; a level of exactly 100 is kept, as
        // the line above shows.
        assertEquals(BluetoothDeviceBattery.Level.UNKNOWN, new BluetoothDeviceBattery(0, 101, 0, 0).getLevel());
        assertEquals(BluetoothDeviceBattery.Level.UNKNOWN, new BluetoothDeviceBattery(0, -5, 0, 0).getLevel());

        BluetoothDeviceButton button = new BluetoothDeviceButton(BluetoothDeviceButton.Button.MUTE,
                BluetoothDeviceButton.Action.LONG_PRESS, BluetoothDeviceButton.PressState.PRESS, 850);
        assertEquals(button, roundTrip(button, BluetoothDeviceButton.CREATOR));
    }

    @Test
    public void langInfoRoundTrips() {
        LangInfo info = new LangInfo();
        info.OrigName = "German";
        info.TranName = "Deutsch";
        info.LangFile = "German.lang";
        info.FontName = "Roboto";
        LangInfo copy = roundTrip(info, LangInfo.CREATOR);
        // Joining the four fields with a bar lets one assertion compare them all, in order.
        assertEquals(String.join("|", "German", "Deutsch", "German.lang", "Roboto"),
                String.join("|", copy.OrigName, copy.TranName, copy.LangFile, copy.FontName));
    }

    @Test
    public void unifiedNetInfoRoundTripsLinkPropertiesAndCapabilities() {
        LinkProperties link = new LinkProperties();
        link.setInterfaceName("eth0");
        NetworkCapabilities capabilities = new NetworkCapabilities.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET).build();
        // A null NetworkInfo survives the round trip as null, alongside the two non-null parts.
        UnifiedNetInfo copy = roundTrip(new UnifiedNetInfo(null, link, capabilities), UnifiedNetInfo.CREATOR);

        assertNull(copy.getNetworkInfo());
        assertEquals(link, copy.getLinkProperties());
        assertEquals(capabilities, copy.getNetworkCapabilities());
    }
}

// Stand-in for Android-BLE (cn.com.heaton.blelibrary): a device as Ble reports it, with its link state.
package cn.com.heaton.blelibrary.ble.model;

import android.bluetooth.BluetoothProfile;

public class BleDevice {
    private final String mBleAddress;
    private String mBleName;
    private int mConnectionState = BluetoothProfile.STATE_DISCONNECTED;

    public BleDevice(String address, String name) {
        this.mBleAddress = address;
        this.mBleName = name;
    }

    public String getBleName() {
        return mBleName;
    }

    public String getBleAddress() {
        return mBleAddress;
    }

    /**
     * BluetoothProfile.STATE_DISCONNECTED, STATE_CONNECTING or STATE_CONNECTED.
     */
    public int getConnectionState() {
        return mConnectionState;
    }

    /**
     * Set by Ble as the link changes.
     */
    public void setConnectionState(int state) {
        this.mConnectionState = state;
    }

    public boolean isConnected() {
        return mConnectionState == BluetoothProfile.STATE_CONNECTED;
    }

    public boolean isConnecting() {
        return mConnectionState == BluetoothProfile.STATE_CONNECTING;
    }

    public boolean isDisconnected() {
        return mConnectionState == BluetoothProfile.STATE_DISCONNECTED;
    }
}

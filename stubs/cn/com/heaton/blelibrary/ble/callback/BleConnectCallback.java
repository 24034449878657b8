// Stand-in for Android-BLE (cn.com.heaton.blelibrary): link state changes of a device, posted on the main looper.
package cn.com.heaton.blelibrary.ble.callback;

import android.bluetooth.BluetoothGatt;

public abstract class BleConnectCallback<T> {
    public abstract void onConnectionChanged(T device);

    public void onServicesDiscovered(T device, BluetoothGatt gatt) {
    }

    public void onReady(T device) {
    }

    public void onConnectFailed(T device, int errorCode) {
    }

    public void onConnectCancel(T device) {
    }
}

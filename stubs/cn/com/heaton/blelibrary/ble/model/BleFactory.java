// Stand-in for Android-BLE (cn.com.heaton.blelibrary): makes the app's device objects for scan results.
package cn.com.heaton.blelibrary.ble.model;

public abstract class BleFactory<T extends BleDevice> {
    public abstract T create(String address, String name);
}

// Stand-in for Android-BLE (cn.com.heaton.blelibrary): scan results, posted on the main looper.
package cn.com.heaton.blelibrary.ble.callback;

public abstract class BleScanCallback<T> {
    public abstract void onLeScan(T device, int rssi, byte[] scanRecord);

    public void onStart() {
    }

    public void onStop() {
    }

    public void onScanFailed(int errorCode) {
    }
}

// Stand-in for Android-BLE (cn.com.heaton.blelibrary): result of an MTU request, posted on the main looper.
package cn.com.heaton.blelibrary.ble.callback;

public abstract class BleMtuCallback<T> {
    public void onMtuChanged(T device, int mtu, int status) {
    }
}

// Stand-in for Android-BLE (cn.com.heaton.blelibrary): scan, connect, notify, MTU and write against the device stand-ins of device.StandInDevice, callbacks posted on the main looper.
package cn.com.heaton.blelibrary.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanFilter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback;
import cn.com.heaton.blelibrary.ble.callback.BleMtuCallback;
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback;
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback;
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback;
import cn.com.heaton.blelibrary.ble.callback.wrapper.BleWrapperCallback;
import cn.com.heaton.blelibrary.ble.model.BleDevice;
import cn.com.heaton.blelibrary.ble.model.BleFactory;
import device.StandInDevice;

/**
 * One BLE stack for the process. Devices are the stand-ins the scan finds; every callback is
 * posted to the main looper, as the real stack posts them. A frame written to a connected device
 * goes to its stand-in, whose answers come back as notifications of the notify characteristic,
 * cut to the negotiated MTU - 3 bytes.
 */
public class Ble<T extends BleDevice> {
    public static final int CONNECT_FAILED = 2523;
    public static final int NOT_CONNECTED = 2505;

    private static final Options sOptions = new Options();
    private static final Ble<BleDevice> sInstance = new Ble<>();

    private final Object mLocker = new Object();
    private Handler mHandler;
    private Context mContext;
    private BleScanCallback<T> mScanCallback;
    private final Runnable mScanTimeout = this::stopScan;
    private final Map<String, Link> mLinks = new ConcurrentHashMap<>();

    /**
     * A device's link: the stand-in behind it, its callbacks and MTU.
     */
    private class Link {
        T device;
        StandInDevice standIn;
        BluetoothGatt gatt;
        BleConnectCallback<T> connectCallback;
        BleNotifyCallback<T> notifyCallback;
        int mtu = 23;
    }

    public interface InitCallback {
        void success();

        void failed(int failedCode);
    }

    public static Options options() {
        return sOptions;
    }

    @SuppressWarnings("unchecked")
    public static <T extends BleDevice> Ble<T> getInstance() {
        return (Ble<T>) sInstance;
    }

    public Object getLocker() {
        return mLocker;
    }

    public boolean isSupportBle(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public boolean isBleEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    private Handler handler() {
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        return mHandler;
    }

    private void post(Runnable runnable) {
        handler().post(runnable);
    }

    private void log(String message) {
        if (sOptions.logBleEnable) {
            Log.d(sOptions.logTAG, message);
        }
    }

    @SuppressWarnings("unchecked")
    private T create(StandInDevice standIn) {
        BleFactory<?> factory = sOptions.factory;
        return (T) (factory != null ? factory.create(standIn.getAddress(), standIn.getName())
                : new BleDevice(standIn.getAddress(), standIn.getName()));
    }

    @SuppressWarnings("unchecked")
    private BleWrapperCallback<T> wrapper() {
        return (BleWrapperCallback<T>) sOptions.bleWrapperCallback;
    }

    // ---- scan ----

    public void startScan(BleScanCallback<T> callback) {
        if (isScanning()) {
            stopScan();
        }
        mScanCallback = callback;
        BleScanCallback<T> scanCallback = callback;
        if (!isBleEnable()) {
            post(() -> scanCallback.onScanFailed(BluetoothAdapter.ERROR));
            mScanCallback = null;
            return;
        }
        log("startScan");
        post(scanCallback::onStart);
        ScanFilter filter = sOptions.scanFilter;
        for (StandInDevice standIn : StandInDevice.all()) {
            if (filter != null && ((filter.getDeviceName() != null && !filter.getDeviceName().equals(standIn.getName()))
                    || (filter.getDeviceAddress() != null && !filter.getDeviceAddress().equals(standIn.getAddress())))) {
                continue;
            }
            post(() -> {
                if (mScanCallback == scanCallback) {
                    T device = create(standIn);
                    scanCallback.onLeScan(device, standIn.getRssi(), standIn.getScanRecord());
                }
            });
        }
        handler().postDelayed(mScanTimeout, sOptions.scanPeriod);
    }

    public boolean isScanning() {
        return mScanCallback != null;
    }

    public void stopScan() {
        BleScanCallback<T> callback = mScanCallback;
        mScanCallback = null;
        handler().removeCallbacks(mScanTimeout);
        if (callback != null) {
            log("stopScan");
            post(callback::onStop);
        }
    }

    // ---- connection ----

    public void connect(T device, BleConnectCallback<T> callback) {
        Link old = mLinks.get(device.getBleAddress());
        if (old != null && !old.device.isDisconnected()) {
            return;
        }
        StandInDevice standIn = StandInDevice.find(device.getBleAddress());
        if (standIn == null || !isBleEnable() || mLinks.size() >= sOptions.maxConnectNum) {
            post(() -> callback.onConnectFailed(device, CONNECT_FAILED));
            return;
        }
        Link link = new Link();
        link.device = device;
        link.standIn = standIn;
        link.connectCallback = callback;
        mLinks.put(device.getBleAddress(), link);
        setState(link, BluetoothProfile.STATE_CONNECTING);
        post(() -> {
            if (mLinks.get(device.getBleAddress()) != link) {
                return;
            }
            // The GATT callback is empty. Android-BLE moves the device's state from that callback,
            // but this stub sets CONNECTED itself right after connectGatt, so the state never
            // follows what the gatt reports.
            link.gatt = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(device.getBleAddress())
                    .connectGatt(mContext, sOptions.autoConnect, new BluetoothGattCallback() {
                    });
            setState(link, BluetoothProfile.STATE_CONNECTED);
            post(() -> {
                if (link.connectCallback != null && link.device.isConnected()) {
                    link.connectCallback.onServicesDiscovered(device, link.gatt);
                    link.connectCallback.onReady(device);
                    if (wrapper() != null) {
                        wrapper().onReady(device);
                    }
                }
            });
        });
    }

    private void setState(Link link, int state) {
        link.device.setConnectionState(state);
        log(link.device.getBleName() + " state " + state);
        BleConnectCallback<T> callback = link.connectCallback;
        post(() -> {
            if (callback != null) {
                callback.onConnectionChanged(link.device);
            }
            if (wrapper() != null) {
                wrapper().onConnectionChanged(link.device);
            }
        });
    }

    public void disconnect(T device) {
        Link link = mLinks.remove(device.getBleAddress());
        if (link != null && !link.device.isDisconnected()) {
            if (link.gatt != null) {
                link.gatt.close();
            }
            setState(link, BluetoothProfile.STATE_DISCONNECTED);
        }
    }

    public void cancelConnecting(T device) {
        Link link = mLinks.get(device.getBleAddress());
        if (link != null && link.device.isConnecting()) {
            BleConnectCallback<T> callback = link.connectCallback;
            disconnect(device);
            if (callback != null) {
                post(() -> callback.onConnectCancel(device));
            }
        }
    }

    /**
     * No more events reach this callback (a scan or connect callback).
     */
    public void cancelCallback(Object callback) {
        if (callback == mScanCallback) {
            mScanCallback = null;
            handler().removeCallbacks(mScanTimeout);
        }
        for (Link link : mLinks.values()) {
            if (link.connectCallback == callback) {
                link.connectCallback = null;
            }
        }
    }

    public void released() {
        stopScan();
        for (Link link : new ArrayList<>(mLinks.values())) {
            disconnect(link.device);
        }
    }

    // ---- data ----

    public void enableNotify(T device, boolean enable, BleNotifyCallback<T> callback) {
        Link link = mLinks.get(device.getBleAddress());
        if (link == null || !link.device.isConnected()) {
            post(() -> callback.onNotifyFailed(device, NOT_CONNECTED));
            return;
        }
        link.notifyCallback = enable ? callback : null;
        post(() -> callback.onNotifySuccess(device));
    }

    public boolean setMTU(String address, int mtu, BleMtuCallback<T> callback) {
        Link link = mLinks.get(address);
        if (link == null || !link.device.isConnected()) {
            return false;
        }
        link.mtu = link.standIn.mtu(mtu);
        post(() -> callback.onMtuChanged(link.device, link.mtu, BluetoothGatt.GATT_SUCCESS));
        return true;
    }

    /**
     * Returns false, without a callback, while the device is not connected. Writes may come from
     * any thread; the device answers in the order written.
     */
    public boolean write(T device, byte[] data, BleWriteCallback<T> callback) {
        Link link = mLinks.get(device.getBleAddress());
        if (link == null || !link.device.isConnected()) {
            return false;
        }
        BluetoothGattCharacteristic written = characteristic(sOptions.uuidWriteCha, data);
        List<byte[]> replies = link.standIn.write(data);
        post(() -> {
            callback.onWriteSuccess(device, written);
            if (wrapper() != null) {
                wrapper().onWriteSuccess(device, written);
            }
        });
        for (byte[] reply : replies) {
            int size = link.mtu - 3;
            for (int i = 0; i < reply.length; i += size) {
                BluetoothGattCharacteristic notified = characteristic(sOptions.uuidNotifyCha,
                        Arrays.copyOfRange(reply, i, Math.min(reply.length, i + size)));
                post(() -> {
                    BleNotifyCallback<T> notifyCallback = link.notifyCallback;
                    if (notifyCallback != null && link.device.isConnected()) {
                        notifyCallback.onChanged(device, notified);
                        if (wrapper() != null) {
                            wrapper().onChanged(device, notified);
                        }
                    }
                });
            }
        }
        return true;
    }

    @SuppressWarnings("deprecation")
    private static BluetoothGattCharacteristic characteristic(UUID uuid, byte[] value) {
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        characteristic.setValue(value);
        return characteristic;
    }

    /**
     * Settings of the stack, fixed once create() ran.
     */
    public static class Options {
        boolean logBleEnable;
        String logTAG = "AndroidBLE";
        boolean autoConnect;
        long scanPeriod = 10000;
        int maxConnectNum = 7;
        UUID uuidWriteCha;
        UUID uuidNotifyCha;
        BleFactory<?> factory;
        BleWrapperCallback<?> bleWrapperCallback;
        ScanFilter scanFilter;

        public Options setLogBleEnable(boolean logBleEnable) {
            this.logBleEnable = logBleEnable;
            return this;
        }

        /**
         * The flag is dropped in this stub, while Android-BLE keeps it in its options; nothing
         * here throws on misuse.
         */
        public Options setThrowBleException(boolean throwBleException) {
            return this;
        }

        public Options setLogTAG(String logTAG) {
            this.logTAG = logTAG;
            return this;
        }

        public Options setAutoConnect(boolean autoConnect) {
            this.autoConnect = autoConnect;
            return this;
        }

        /**
         * Each stand-in is reported once per scan either way.
         */
        public Options setIgnoreRepeat(boolean ignoreRepeat) {
            return this;
        }

        public Options setConnectFailedRetryCount(int count) {
            return this;
        }

        /**
         * Dropped in this stub, unlike Android-BLE, which gives up a connect after this long. Here
         * connecting never times out; it completes on later posts to the main looper.
         */
        public Options setConnectTimeout(long connectTimeout) {
            return this;
        }

        public Options setScanPeriod(long scanPeriod) {
            this.scanPeriod = scanPeriod;
            return this;
        }

        public Options setMaxConnectNum(int maxConnectNum) {
            this.maxConnectNum = maxConnectNum;
            return this;
        }

        /**
         * Dropped in this stub: extra service UUIDs play no part, since no real services are
         * discovered.
         */
        public Options setUuidServicesExtra(UUID[] uuids) {
            return this;
        }

        public Options setUuidWriteCha(UUID uuid) {
            this.uuidWriteCha = uuid;
            return this;
        }

        /**
         * Dropped in this stub, which has no read path, only write and notify.
         */
        public Options setUuidReadCha(UUID uuid) {
            return this;
        }

        public Options setUuidNotifyCha(UUID uuid) {
            this.uuidNotifyCha = uuid;
            return this;
        }

        public Options setFactory(BleFactory<?> factory) {
            this.factory = factory;
            return this;
        }

        /**
         * Results must match its device name and address where it names them.
         */
        public Options setScanFilter(ScanFilter scanFilter) {
            this.scanFilter = scanFilter;
            return this;
        }

        public Options setBleWrapperCallback(BleWrapperCallback<?> callback) {
            this.bleWrapperCallback = callback;
            return this;
        }

        public <T extends BleDevice> Ble<T> create(Context context, InitCallback callback) {
            Ble<T> ble = getInstance();
            ble.mContext = context.getApplicationContext();
            if (BluetoothAdapter.getDefaultAdapter() == null) {
                callback.failed(CONNECT_FAILED);
            } else {
                callback.success();
            }
            return ble;
        }
    }
}

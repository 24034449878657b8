/*
 * Overrides four events of the BLE library's device callback: connection change, ready,
 * notification and write success. Each override only passes a line to MyLog.e and changes no
 * state.
 */
package com.dalnolix.adouble.ble;

import android.bluetooth.BluetoothGattCharacteristic;

import cn.com.heaton.blelibrary.ble.callback.wrapper.BleWrapperCallback;

import com.dalnolix.adouble.utils.ByteUtils;
import com.dalnolix.adouble.utils.MyLog;

/**
 * Logs every device event of the BLE library.
 */
public class MyBleWrapperCallback extends BleWrapperCallback<BleRssiDevice> {

    @Override
    public void onConnectionChanged(BleRssiDevice device) {
        // Logs the raw connection state next to the name; nothing branches on it.
        MyLog.e("onConnectionChanged: " + device.getBleName() + " " + device.getConnectionState());
    }

    @Override
    public void onReady(BleRssiDevice device) {
        MyLog.e("onReady: " + device.getBleName());
    }

    @Override
    public void onChanged(BleRssiDevice device, BluetoothGattCharacteristic characteristic) {
        // The characteristic's current bytes are turned into hex text by ByteUtils.toHexString
        // before logging.
        MyLog.e("onChanged: " + ByteUtils.toHexString(characteristic.getValue()));
    }

    @Override
    public void onWriteSuccess(BleRssiDevice device, BluetoothGattCharacteristic characteristic) {
        MyLog.e("onWriteSuccess: " + ByteUtils.toHexString(characteristic.getValue()));
    }
}

/*
 * Extends the library's device type with scan results: the advertisement record, the signal
 * strength and the time it was last updated, and a flag for being picked in the list.
 */
package com.dalnolix.adouble.ble;

import cn.com.heaton.blelibrary.ble.model.BleDevice;
import cn.com.heaton.blelibrary.ble.model.ScanRecord;

/**
 * A scanned device with its signal strength, advertisement and whether it is picked in the list.
 */
public class BleRssiDevice extends BleDevice {
    private ScanRecord scanRecord;
    /**
     * Defaults to 0 until a scan sets it, which compares above any real reading, since those are
     * negative dBm.
     */
    private int rssi;
    /**
     * Nothing here updates it when rssi changes, so both setters must be called together.
     */
    private long rssiUpdateTime;
    private boolean selected;

    public BleRssiDevice(String address, String name) {
        super(address, name);
    }

    public ScanRecord getScanRecord() {
        return scanRecord;
    }

    public void setScanRecord(ScanRecord scanRecord) {
        this.scanRecord = scanRecord;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public long getRssiUpdateTime() {
        return rssiUpdateTime;
    }

    public void setRssiUpdateTime(long rssiUpdateTime) {
        this.rssiUpdateTime = rssiUpdateTime;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

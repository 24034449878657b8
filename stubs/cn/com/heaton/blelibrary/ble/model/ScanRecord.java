// Stand-in for Android-BLE (cn.com.heaton.blelibrary): the advertisement data of a scan result.
package cn.com.heaton.blelibrary.ble.model;

import android.util.SparseArray;

/**
 * The AD structures of an advertisement (length, type, data), by type.
 */
public class ScanRecord {
    private final SparseArray<byte[]> mStructures;

    private ScanRecord(SparseArray<byte[]> structures) {
        this.mStructures = structures;
    }

    public static ScanRecord parseFromBytes(byte[] scanRecord) {
        if (scanRecord == null) {
            return null;
        }
        SparseArray<byte[]> structures = new SparseArray<>();
        int i = 0;
        while (i < scanRecord.length && scanRecord[i] != 0) {
            int length = scanRecord[i] & 0xFF;
            if (i + length >= scanRecord.length) {
                break;
            }
            byte[] data = new byte[length - 1];
            System.arraycopy(scanRecord, i + 2, data, 0, length - 1);
            structures.put(scanRecord[i + 1] & 0xFF, data);
            i += length + 1;
        }
        return new ScanRecord(structures);
    }
}

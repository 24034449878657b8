package com.dalnolix.adouble.utils;

import java.util.zip.Checksum;

/**
 * CRC-32/MPEG-2 of the firmware image: polynomial 0x04C11DB7, start value 0xFFFFFFFF, bits not
 * reflected and no final xor ("123456789" gives 0x0376E6E7).
 */
public class CRC32MPEG2 implements Checksum {
    private int crc = 0xFFFFFFFF;

    @Override
    public void update(int b) {
        crc ^= (b & 0xFF) << 24;
        for (int i = 0; i < 8; i++) {
            crc = (crc & 0x80000000) != 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
        }
    }

    @Override
    public void update(byte[] b, int off, int len) {
        for (int i = off; i < off + len; i++) {
            update(b[i]);
        }
    }

    @Override
    public long getValue() {
        return crc & 0xFFFFFFFFL;
    }

    @Override
    public void reset() {
        crc = 0xFFFFFFFF;
    }
}

package com.dalnolix.adouble.utils;

import java.util.Locale;

/**
 * Bluetooth base UUID helpers.
 */
public class UuidUtils {
    /**
     * A 16-bit UUID ("ffc0") in the Bluetooth base UUID: 0000ffc0-0000-1000-8000-00805f9b34fb.
     */
    public static String uuid16To128(String uuid16) {
        return "0000" + uuid16.toLowerCase(Locale.US) + "-0000-1000-8000-00805f9b34fb";
    }
}

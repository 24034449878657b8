package com.dalnolix.adouble.exception;

/**
 * A failed BLE operation, with the reason.
 */
public class BleException extends Exception {
    public BleException(String message) {
        super(message);
    }
}

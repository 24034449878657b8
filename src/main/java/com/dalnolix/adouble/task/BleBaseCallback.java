package com.dalnolix.adouble.task;

/**
 * Base of the BLE result callbacks of this package.
 */
public abstract class BleBaseCallback {
}

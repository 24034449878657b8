/*
 * Abstract callback pair reporting either a failed MTU request or the new MTU value.
 */
package com.dalnolix.adouble.task;

import com.dalnolix.adouble.exception.BleException;

public abstract class BleMtuChangedCallback extends BleBaseCallback {
    public abstract void onSetMTUFailure(BleException exception);

    public abstract void onMtuChanged(int mtu);

}

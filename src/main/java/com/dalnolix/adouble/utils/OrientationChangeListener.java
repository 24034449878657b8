/*
 * Single-method callback that reports an orientation change as one landscape flag.
 */
package com.dalnolix.adouble.utils;

public interface OrientationChangeListener {
    void onOrientationChanged(boolean isLandscape);
}

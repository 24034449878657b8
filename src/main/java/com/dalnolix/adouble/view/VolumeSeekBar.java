/*
 * Wraps the arc seek bar's listener in one whose callbacks receive this VolumeSeekBar, so callers
 * get the subclass type without casting. Progress values and the by-user flag pass through
 * unchanged.
 */
package com.dalnolix.adouble.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 节拍器的BPM圆弧进度条.
 */
public class VolumeSeekBar extends ArcSeekBar {

    /**
     * The same three callbacks as the base listener, typed to this class.
     */
    public interface OnProgressChangeListener {
        void onProgressChanged(VolumeSeekBar seek_bar, int progress, boolean from_user);

        void onStartTrackingTouch(VolumeSeekBar seek_bar);

        void onStopTrackingTouch(VolumeSeekBar seek_bar);
    }

    public VolumeSeekBar(Context context) {
        super(context);
    }

    public VolumeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        // Each call registers a fresh adapter with the base class. The given listener is called
        // from every callback without a null check.
        super.setOnProgressChangeListener(new ArcSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(ArcSeekBar seekBar, int progress, boolean byUser) {
                listener.onProgressChanged(VolumeSeekBar.this, progress, byUser);
            }

            @Override
            public void onStartTrackingTouch(ArcSeekBar seekBar) {
                listener.onStartTrackingTouch(VolumeSeekBar.this);
            }

            @Override
            public void onStopTrackingTouch(ArcSeekBar seekBar) {
                listener.onStopTrackingTouch(VolumeSeekBar.this);
            }
        });
    }
}

/*
 * Subclass of ArcSeekBar with a dimmed disabled look and a listener type whose callbacks receive
 * the LoopSeekBar itself instead of the base type.
 */
package com.dalnolix.adouble.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 循环页的BPM圆弧进度条; 有录音数据时不可拖动(setIsEnable(false)).
 */
public class LoopSeekBar extends ArcSeekBar {

    public interface OnProgressChangeListener {
        void onProgressChanged(LoopSeekBar loopSeekBar, int value, boolean fromUser);

        void onStartTrackingTouch(LoopSeekBar loopSeekBar);

        void onStopTrackingTouch(LoopSeekBar loopSeekBar);
    }

    public LoopSeekBar(Context context) {
        super(context);
    }

    public LoopSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsEnable(boolean enable) {
        setEnabled(enable);
        // Half alpha marks the disabled state visually; enabling restores full opacity.
        setAlpha(enable ? 1f : 0.5f);
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        // Adapts the base listener by forwarding each of its three callbacks unchanged, except
        // that this view is passed. The listener is called without a null check, so it must not be
        // null.
        super.setOnProgressChangeListener(new ArcSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(ArcSeekBar seekBar, int progress, boolean byUser) {
                listener.onProgressChanged(LoopSeekBar.this, progress, byUser);
            }

            @Override
            public void onStartTrackingTouch(ArcSeekBar seekBar) {
                listener.onStartTrackingTouch(LoopSeekBar.this);
            }

            @Override
            public void onStopTrackingTouch(ArcSeekBar seekBar) {
                listener.onStopTrackingTouch(LoopSeekBar.this);
            }
        });
    }
}

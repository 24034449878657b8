/*
 * Adds no behavior of its own. Each of its three constructors passes its arguments straight to
 * CircleRainowSeekBar.
 */
package com.example.myseekbarlibrary.seekbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形拖动条: 背景圆环、渐变进度和拖动圆点, 拖动时回调 ProgressChange(0~1).
 */
public class CircleSeekBar extends CircleRainowSeekBar {

    public CircleSeekBar(Context context) {
        super(context);
    }

    public CircleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

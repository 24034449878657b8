/*
 * Keeps all of BezierView's drawing but never accepts a touch, so it never selects, drags or
 * reports a band.
 */
package com.aa.viewdemo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 首页上只显示不拖动的EQ曲线.
 */
public class HomeBezierView extends BezierView {

    public HomeBezierView(Context context) {
        super(context);
    }

    public HomeBezierView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}

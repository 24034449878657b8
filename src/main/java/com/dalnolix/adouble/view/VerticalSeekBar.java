/*
 * Turns the horizontal seek bar on its side. Measurement and size changes reach the base class
 * with width and height swapped, and drawing rotates the canvas a quarter turn, so the base class
 * paints its usual horizontal track. Touches are handled here and never passed to the base class.
 * Each event's y is mapped to a progress, from the minimum at the bottom padding edge to the
 * maximum at the top. The listener kept in mListener gets the start and stop tracking calls.
 */
package com.dalnolix.adouble.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * 竖直的SeekBar: 底部为最小值, 顶部为最大值; 手指上下拖动改变进度.
 */
public class VerticalSeekBar extends AppCompatSeekBar {

    /**
     * Kept as well as passed on, because onTouchEvent never hands touches to the base class and so
     * must send the start and stop tracking calls itself.
     */
    private OnSeekBarChangeListener mListener;

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
        mListener = l;
        super.setOnSeekBarChangeListener(l);
    }

    public void setEnable(boolean enable) {
        setEnabled(enable);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The base class sees the size with width and height exchanged, so it lays the track out
        // along the view's height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With exact specs, a bar asked to be 40 wide and 300 high is measured as 300 by 40.
        // Swapping the result back below reports it as 40 by 300.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas c) {
        // After the -90 degree turn, drawing x runs upward on screen. The translate by
        // -getHeight() brings the drawing back into view, so drawing x 0 lands at the bottom and x
        // equal to the height lands at the top.
        c.rotate(-90);
        c.translate(-getHeight(), 0);
        super.onDraw(c);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // 进度条按竖直方向重新摆放滑块
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the gesture once the finger is down.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (mListener != null) {
                    mListener.onStartTrackingTouch(this);
                }
                setProgress(progressAt(event.getY()));
                break;
            case MotionEvent.ACTION_MOVE:
                setProgress(progressAt(event.getY()));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setProgress(progressAt(event.getY()));
                if (mListener != null) {
                    mListener.onStopTrackingTouch(this);
                }
                break;
        }
        // Returns true for every action while enabled, so the whole gesture stays with this view.
        return true;
    }

    private int progressAt(float y) {
        // Measures upward from the bottom padding edge. With height 300 and padding 10 top and
        // bottom, usable is 280, and a touch at y 150 gives (290 - 150) / 280 = 0.5, which rounds
        // to progress 50 for min 0 and max 100. Touches beyond the padding clamp to the ends, and
        // a usable height of zero or less yields the minimum.
        int usable = getHeight() - getPaddingTop() - getPaddingBottom();
        float fraction = usable <= 0 ? 0 : (getHeight() - getPaddingBottom() - y) / usable;
        fraction = Math.max(0f, Math.min(1f, fraction));
        return getMin() + Math.round(fraction * (getMax() - getMin()));
    }
}

/*
 * Draws a circular track with a gap of mOpenAngle degrees, centred at mRotateAngle (90 by default,
 * which points down on the canvas). The track fills clockwise from one edge of the gap in
 * proportion to the progress, and the thumb sits where the fill ends. A touch becomes progress by
 * its angle around the centre, is clamped to [min, max] and is reported with byUser true;
 * setProgress(int) reports false. Under the centre, a row of playType dots lights the one at
 * position modulo playType.
 */
package com.dalnolix.adouble.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dalnolix.adouble.R;

/**
 * 圆弧进度条(BPM): 开口朝下的圆弧, 沿弧拖动改变进度; 弧内一排节拍点, playType 为每小节拍数, position 为当前拍(-1 不标).
 */
public class ArcSeekBar extends View {

    public interface OnProgressChangeListener {
        void onProgressChanged(ArcSeekBar seekBar, int progress, boolean byUser);

        void onStartTrackingTouch(ArcSeekBar seekBar);

        void onStopTrackingTouch(ArcSeekBar seekBar);
    }

    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();
    private final float mArcWidth;
    private final float mOpenAngle;
    private final float mRotateAngle;
    private final int mTrackColor;
    private final int mProgressColor;
    private final float mThumbRadius;
    private int mMax;
    private int mMin;
    private int mProgress;
    /**
     * Four beat dots unless setPlayType changes it.
     */
    private int mPlayType = 4;
    private int mPosition = -1;
    private OnProgressChangeListener mListener;

    public ArcSeekBar(Context context) {
        this(context, null);
    }

    public ArcSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ArcSeekBar);
        mArcWidth = a.getDimension(R.styleable.ArcSeekBar_arc_width, 8 * density);
        mOpenAngle = a.getFloat(R.styleable.ArcSeekBar_arc_open_angle, 90);
        mRotateAngle = a.getFloat(R.styleable.ArcSeekBar_arc_rotate_angle, 90);
        mTrackColor = a.getColor(R.styleable.ArcSeekBar_arc_border_color, Color.DKGRAY);
        mProgressColor = a.getColor(R.styleable.ArcSeekBar_arc_thumb_color, Color.RED);
        mThumbRadius = a.getDimension(R.styleable.ArcSeekBar_arc_thumb_radius, 10 * density);
        mMax = a.getInt(R.styleable.ArcSeekBar_arc_max, 100);
        mMin = a.getInt(R.styleable.ArcSeekBar_arc_min, 0);
        mProgress = a.getInt(R.styleable.ArcSeekBar_arc_progress, mMin);
        a.recycle();
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setStrokeWidth(mArcWidth);
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        mListener = listener;
    }

    public void setMaxValue(int max) {
        mMax = max;
        invalidate();
    }

    public void setMinValue(int min) {
        mMin = min;
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    public void setProgress(int progress) {
        setProgress(progress, false);
    }

    private void setProgress(int progress, boolean byUser) {
        // Clamps to the range, so with min 0 and max 100, 130 becomes 100. The listener is told
        // even when the value did not change.
        mProgress = Math.max(mMin, Math.min(mMax, progress));
        invalidate();
        if (mListener != null) {
            mListener.onProgressChanged(this, mProgress, byUser);
        }
    }

    /**
     * 每小节拍数(节拍点个数)
     */
    public void setPlayType(int playType) {
        mPlayType = playType;
        invalidate();
    }

    /**
     * 当前拍, -1 为不标记
     */
    public void setPosition(int position) {
        mPosition = position;
        invalidate();
    }

    private float sweepAngle() {
        // With the default 90-degree opening, the arc sweeps 270 degrees.
        return 360 - mOpenAngle;
    }

    private float startAngle() {
        // The arc starts at one edge of the gap: 90 + 45 = 135 degrees, the lower left. From there
        // it runs clockwise over the top to 45 degrees.
        return mRotateAngle + mOpenAngle / 2;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The radius fits the smaller side inside the padding, less half the stroke or the thumb
        // radius, whichever is larger, so neither gets clipped. For example, 300x200 with stroke 8
        // and thumb 10 gives 100 - 10 = 90.
        float radius = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom()) / 2f
                - Math.max(mArcWidth / 2, mThumbRadius);
        mArcRect.set(w / 2f - radius, h / 2f - radius, w / 2f + radius, h / 2f + radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // fraction runs from 0 to 1. An empty range draws as 0 instead of dividing by zero.
        float fraction = mMax == mMin ? 0 : (mProgress - mMin) / (float) (mMax - mMin);
        mArcPaint.setColor(mTrackColor);
        canvas.drawArc(mArcRect, startAngle(), sweepAngle(), false, mArcPaint);
        mArcPaint.setColor(mProgressColor);
        canvas.drawArc(mArcRect, startAngle(), sweepAngle() * fraction, false, mArcPaint);
        // 滑块
        double thumbAngle = Math.toRadians(startAngle() + sweepAngle() * fraction);
        float radius = mArcRect.width() / 2;
        mDotPaint.setColor(mProgressColor);
        // The thumb lies on the arc at startAngle plus the filled sweep. Half progress gives 135 +
        // 135 = 270 degrees, the top of the circle.
        canvas.drawCircle(mArcRect.centerX() + (float) (radius * Math.cos(thumbAngle)),
                mArcRect.centerY() + (float) (radius * Math.sin(thumbAngle)), mThumbRadius, mDotPaint);
        // 节拍点
        if (mPlayType > 0) {
            float dotRadius = mArcWidth / 2;
            // The dots spread over 1.2 radii, centred, half a radius below the centre. With 4 dots
            // the offsets are -1.5, -0.5, 0.5 and 1.5 gaps.
            float gap = radius * 1.2f / mPlayType;
            float y = mArcRect.centerY() + radius / 2;
            for (int i = 0; i < mPlayType; i++) {
                float x = mArcRect.centerX() + (i - (mPlayType - 1) / 2f) * gap;
                // Taking the modulo lets a beat count run past playType and wrap around. Any
                // negative position lights no dot.
                mDotPaint.setColor(mPosition >= 0 && mPosition % mPlayType == i ? mProgressColor : mTrackColor);
                canvas.drawCircle(x, y, dotRadius, mDotPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // A disabled bar does not consume touches, so they go to the views behind it.
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mListener != null) {
                    mListener.onStartTrackingTouch(this);
                }
                setProgress(progressAt(event.getX(), event.getY()), true);
                break;
            case MotionEvent.ACTION_MOVE:
                setProgress(progressAt(event.getX(), event.getY()), true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mListener != null) {
                    mListener.onStopTrackingTouch(this);
                }
                break;
        }
        // Every event is consumed, so the view keeps getting the MOVE and UP that follow a DOWN.
        return true;
    }

    /**
     * 触点所在角度换算成进度; 落在开口里时取较近的一端.
     */
    private int progressAt(float x, float y) {
        double angle = Math.toDegrees(Math.atan2(y - mArcRect.centerY(), x - mArcRect.centerX()));
        // This is the angle measured from the arc's start, brought into [0, 360), because Java's %
        // can return a negative number. A touch straight to the right (0 degrees) gives (-135 %
        // 360 + 720) % 360 = 225, which is 225/270 of the range.
        float relative = (float) ((angle - startAngle()) % 360 + 720) % 360;
        if (relative > sweepAngle()) {
            // A touch inside the gap snaps to the nearer end. With a sweep of 270 and an opening
            // of 90, a relative angle of 300 is 30 past the end, under 45, so it takes the
            // maximum; 330 is 60 past, so it takes the minimum.
            relative = relative - sweepAngle() < mOpenAngle / 2 ? sweepAngle() : 0;
        }
        // Rounds to the nearest whole value; setProgress then clamps it.
        return mMin + Math.round(relative / sweepAngle() * (mMax - mMin));
    }
}

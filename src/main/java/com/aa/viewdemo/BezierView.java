/*
 * Shows EQ bands as numbered dots over a frequency-response curve and lets the user drag them.
 * setInitPoint copies the bands into mutable Point objects; onDraw maps each band's frequency and
 * gain to pixels through the four conversion methods, then draws a grid, the summed response and
 * the dots. onTouchEvent picks the dot nearest a press, moves it while dragging and hands the same
 * Point to the down, move and up listeners. The current field is shared by drawing, touch handling
 * and setTouchRate, which all act on the last pressed band; setInitPoint clears it.
 */
package com.aa.viewdemo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * EQ曲线: 横轴为频率(20Hz~20kHz, 对数), 纵轴为增益(±12dB). 每个频段一个点, 拖动点改变其频率和增益,
 * 曲线为各频段峰值响应之和. 按下、拖动、抬起分别回调对应监听.
 */
public class BezierView extends View {

    /**
     * The horizontal axis spans 20 Hz to 20 kHz, three decades on a log scale.
     */
    private static final float MIN_FREQ = 20f;
    private static final float MAX_FREQ = 20000f;
    /**
     * Both the drawn curve and dragged gains are clamped to plus or minus this many dB.
     */
    private static final float MAX_GAIN = 12f;

    private final List<Point> points = new ArrayList<>();
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint curvePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path curve = new Path();
    /**
     * Ten density-independent pixels, e.g. 30 px at density 3; it also sets the hit radius (3x),
     * stroke width (a quarter), label size (1.2x) and the vertical inset that keeps a dot at full
     * gain inside the view.
     */
    private final float pointRadius;
    /**
     * Only "notch" changes behaviour, in setTouchRate.
     */
    private String type = "main";
    /**
     * Null until a press lands near a dot, and after setInitPoint; it stays set after the finger
     * lifts.
     */
    private Point current;
    private Function1<Point, Unit> touchPointPositionListener;
    private Function1<Point, Unit> downPointListener;
    private Function1<Point, Unit> upPointListener;

    public BezierView(Context context) {
        this(context, null);
    }

    public BezierView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pointRadius = 10 * context.getResources().getDisplayMetrics().density;
        gridPaint.setColor(Color.parseColor("#33FFFFFF"));
        curvePaint.setColor(Color.parseColor("#E60012"));
        curvePaint.setStyle(Paint.Style.STROKE);
        curvePaint.setStrokeWidth(pointRadius / 4);
        pointPaint.setTextAlign(Paint.Align.CENTER);
        pointPaint.setTextSize(pointRadius * 1.2f);
    }

    /**
     * @param type   "main"/"mic" 主EQ, "notch" 陷波(Q值范围不同)
     * @param points 各频段
     */
    public void setInitPoint(String type, ArrayList<EQPoint> points) {
        this.type = type;
        this.points.clear();
        for (EQPoint eqPoint : points) {
            // Point takes frequency before gain, the reverse of EQPoint's constructor, so x is Hz
            // and y is dB here.
            this.points.add(new Point(eqPoint.getFlag(), eqPoint.getFreq(), eqPoint.getGain(), eqPoint.getRate()));
        }
        // The previous Point objects are gone, so a later setTouchRate must not act on one of
        // them.
        current = null;
        invalidate();
    }

    /**
     * 设置当前(最后按下的)频段的Q值; 陷波时 rate 为0..1, 对应Q 5.5..15.
     */
    public void setTouchRate(float rate) {
        if (current != null) {
            // For notch the rate is scaled: 0 gives Q 5.5, 0.5 gives 10.25, 1 gives 15; other
            // types store the rate as the Q directly.
            current.setRate("notch".equals(type) ? 5.5f + 9.5f * rate : rate);
            invalidate();
        }
    }

    public void setTouchPointPositionListener1(Function1<Point, Unit> listener) {
        touchPointPositionListener = listener;
    }

    public void setDownPointListener1(Function1<Point, Unit> listener) {
        downPointListener = listener;
    }

    public void setUpPointListener1(Function1<Point, Unit> listener) {
        upPointListener = listener;
    }

    private float freqToX(float freq) {
        // Log scale: with width 1000, 200 Hz gives log10(10)/log10(1000) = 1/3, so x ≈ 333; 20 Hz
        // maps to 0 and 20 kHz to the full width.
        return (float) (Math.log10(freq / MIN_FREQ) / Math.log10(MAX_FREQ / MIN_FREQ) * getWidth());
    }

    private float xToFreq(float x) {
        // Inverse of freqToX: x 500 of 1000 gives 20 * 1000^0.5 ≈ 632 Hz.
        return (float) (MIN_FREQ * Math.pow(MAX_FREQ / MIN_FREQ, x / getWidth()));
    }

    private float gainToY(float gain) {
        // 0 dB sits at mid-height; with height 400 and radius 30, +12 dB gives 200 - 170 = 30, so
        // the dot's edge just touches the top.
        return getHeight() / 2f - gain / MAX_GAIN * (getHeight() / 2f - pointRadius);
    }

    private float yToGain(float y) {
        // Can return more than 12 dB when y is inside the inset, so callers clamp it.
        return (getHeight() / 2f - y) / (getHeight() / 2f - pointRadius) * MAX_GAIN;
    }

    /**
     * 频率 f 处各频段的增益之和(dB)
     */
    private float response(float f) {
        float sum = 0;
        for (Point p : points) {
            // Peak shape per band: gain / (1 + (Q(f/f0 - f0/f))^2). With Q 1 and f0 1000 Hz, at
            // 2000 Hz d = 1.5 and the band adds gain / 3.25, about 31%.
            double d = p.getRate() * (f / p.getX() - p.getX() / f);
            sum += p.getY() / (1 + d * d);
        }
        return sum;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        // Five lines at -12, -6, 0, 6 and 12 dB.
        for (float gain = -MAX_GAIN; gain <= MAX_GAIN; gain += 6) {
            canvas.drawLine(0, gainToY(gain), w, gainToY(gain), gridPaint);
        }
        // Vertical lines at 100, 1000 and 10000 Hz.
        for (float freq = 100; freq < MAX_FREQ; freq *= 10) {
            canvas.drawLine(freqToX(freq), 0, freqToX(freq), getHeight(), gridPaint);
        }
        curve.reset();
        // Samples every 4 px; the first sample starts the path, and each later one adds a segment.
        for (int x = 0; x <= w; x += 4) {
            float y = gainToY(Math.max(-MAX_GAIN, Math.min(MAX_GAIN, response(xToFreq(x)))));
            if (x == 0) {
                curve.moveTo(x, y);
            } else {
                curve.lineTo(x, y);
            }
        }
        canvas.drawPath(curve, curvePaint);
        for (Point p : points) {
            float cx = freqToX(p.getX());
            float cy = gainToY(p.getY());
            // The selected dot is drawn red with a white number, the others white with a black
            // number.
            pointPaint.setColor(p == current ? Color.parseColor("#E60012") : Color.WHITE);
            canvas.drawCircle(cx, cy, pointRadius, pointPaint);
            pointPaint.setColor(p == current ? Color.WHITE : Color.BLACK);
            // The flag must be a decimal integer string, or parseInt throws while drawing; it is
            // shown 1-based, and subtracting half of ascent plus descent centres the text
            // vertically on the dot.
            canvas.drawText(String.valueOf(Integer.parseInt(p.getFlag()) + 1), cx, cy - (pointPaint.ascent() + pointPaint.descent()) / 2, pointPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false on a press that misses every dot means the view gets none of the
                // rest of that gesture.
                current = nearestPoint(event.getX(), event.getY());
                if (current == null) {
                    return false;
                }
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                current.setTouch(false);
                invalidate();
                invoke(downPointListener);
                break;
            case MotionEvent.ACTION_MOVE:
                if (current == null) {
                    return false;
                }
                // Clamping x keeps the frequency within 20 Hz to 20 kHz.
                float x = Math.max(0, Math.min(getWidth(), event.getX()));
                current.setX(Math.round(xToFreq(x)));
                // Gain is clamped, then rounded to 0.1 dB: 7.46 becomes 74.6, rounds to 75, and
                // ends as 7.5.
                current.setY(Math.round(Math.max(-MAX_GAIN, Math.min(MAX_GAIN, yToGain(event.getY()))) * 10) / 10f);
                current.setTouch(true);
                invalidate();
                invoke(touchPointPositionListener);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // current is kept after lift, so setTouchRate still targets this band.
                if (current != null) {
                    current.setTouch(false);
                    invoke(upPointListener);
                }
                break;
        }
        return true;
    }

    private void invoke(Function1<Point, Unit> listener) {
        // A listener that was never set is skipped; a set one receives the live Point, not a copy.
        if (listener != null) {
            listener.invoke(current);
        }
    }

    /**
     * 触点 3 倍半径内最近的点
     */
    private Point nearestPoint(float x, float y) {
        Point nearest = null;
        // Only dots within three radii count; because the test is <=, the later dot in the list
        // wins a tie.
        double best = pointRadius * 3;
        for (Point p : points) {
            double d = Math.hypot(freqToX(p.getX()) - x, gainToY(p.getY()) - y);
            if (d <= best) {
                best = d;
                nearest = p;
            }
        }
        return nearest;
    }
}

// Stand-in for AVLoadingIndicatorView (com.wang.avi): a spinning arc that shows while loading; hide() takes it away.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = mPaint.getStrokeWidth();
        // One turn a second; the next frame is asked for only while the view is drawn.
        float start = (SystemClock.uptimeMillis() % 1000) * 360f / 1000;
        canvas.drawArc(inset, inset, getWidth() - inset, getHeight() - inset, start, 270, false, mPaint);
        postInvalidateDelayed(50);
    }
}

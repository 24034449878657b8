// Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting): draws each data set as a line inside the axis bounds, with its axes, legend and description.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends View {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mContent = new RectF();
    private volatile LineData mData;
    private boolean mDrawBorders;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    /** Drawn on the next invalidate. */
    public void setData(LineData data) {
        mData = data;
    }

    public LineData getData() {
        return mData;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    // This chart answers no touches (no highlight, drag or zoom), so these switches have nothing to turn off.
    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float dp = getResources().getDisplayMetrics().density;
        RectF content = mContent;
        content.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        mPaint.setTextSize(10 * dp);
        if (mLegend.isEnabled()) {
            content.bottom -= 16 * dp;
        }
        LineData data = mData;
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        if (data != null) {
            for (LineDataSet set : data.getDataSets()) {
                for (Entry e : set.getEntries()) {
                    xMin = Math.min(xMin, e.getX());
                    xMax = Math.max(xMax, e.getX());
                    yMin = Math.min(yMin, e.getY());
                    yMax = Math.max(yMax, e.getY());
                }
            }
        }
        if (xMin > xMax) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(247, 189, 51));
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", content.centerX(), content.centerY(), mPaint);
            return;
        }
        // The left axis holds the data; a bound it does not set comes from the data.
        if (!Float.isNaN(mAxisLeft.getAxisMinimum())) yMin = mAxisLeft.getAxisMinimum();
        if (!Float.isNaN(mAxisLeft.getAxisMaximum())) yMax = mAxisLeft.getAxisMaximum();
        if (xMax == xMin) xMax = xMin + 1;
        // Only the max moves here, so y 5..5 becomes 5..6; MPAndroidChart widens a zero range both
        // ways and also adds space above and below the y data.
        if (yMax == yMin) yMax = yMin + 1;

        canvas.save();
        canvas.clipRect(content);
        for (LineDataSet set : data.getDataSets()) {
            Path path = new Path();
            float firstX = 0, lastX = 0, lastY = 0;
            for (int i = 0; i < set.getEntries().size(); i++) {
                Entry e = set.getEntries().get(i);
                float x = content.left + (e.getX() - xMin) / (xMax - xMin) * content.width();
                float y = content.bottom - (e.getY() - yMin) / (yMax - yMin) * content.height();
                if (i == 0) {
                    path.moveTo(x, y);
                    firstX = x;
                } else {
                    // Only STEPPED changes the path; any other mode, cubic ones included, draws
                    // straight segments, unlike MPAndroidChart.
                    if (set.getMode() == LineDataSet.Mode.STEPPED) {
                        path.lineTo(x, lastY);
                    }
                    path.lineTo(x, y);
                }
                lastX = x;
                lastY = y;
            }
            if (set.isDrawFilledEnabled() && set.getFillDrawable() != null) {
                Path fill = new Path(path);
                // The fill always reaches the content's bottom edge, where MPAndroidChart asks the
                // set's fill formatter for the fill line.
                fill.lineTo(lastX, content.bottom);
                fill.lineTo(firstX, content.bottom);
                fill.close();
                canvas.save();
                canvas.clipPath(fill);
                set.getFillDrawable().setBounds(new Rect((int) content.left, (int) content.top, (int) content.right, (int) content.bottom));
                set.getFillDrawable().draw(canvas);
                canvas.restore();
            }
            mPaint.setColor(set.getColor());
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(set.getLineWidth() * dp);
            canvas.drawPath(path, mPaint);
            if (set.isDrawCirclesEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                for (Entry e : set.getEntries()) {
                    // Circles take the line colour and a fixed 4 dp radius, with no circle
                    // settings read.
                    canvas.drawCircle(content.left + (e.getX() - xMin) / (xMax - xMin) * content.width(),
                            content.bottom - (e.getY() - yMin) / (yMax - yMin) * content.height(), 4 * dp, mPaint);
                }
            }
        }
        canvas.restore();

        mPaint.setStrokeWidth(1);
        float xAxisY = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? content.bottom : content.top;
        drawAxis(canvas, mXAxis, content.left, xAxisY, content.right, xAxisY, xMin, xMax);
        drawAxis(canvas, mAxisLeft, content.left, content.bottom, content.left, content.top, yMin, yMax);
        // The right axis shows the left axis's range, unlike MPAndroidChart, which gives each axis
        // its own range from the sets bound to it.
        drawAxis(canvas, mAxisRight, content.right, content.bottom, content.right, content.top, yMin, yMax);
        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(Color.BLACK);
            canvas.drawRect(content, mPaint);
        }
        mPaint.setStyle(Paint.Style.FILL);
        if (mDescription.isEnabled()) {
            mPaint.setColor(Color.BLACK);
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), content.right - 4 * dp, content.bottom - 4 * dp, mPaint);
        }
        if (mLegend.isEnabled()) {
            mPaint.setTextAlign(Paint.Align.LEFT);
            float x = content.left;
            float y = content.bottom + 12 * dp;
            for (LineDataSet set : data.getDataSets()) {
                mPaint.setColor(set.getColor());
                canvas.drawRect(x, y - 8 * dp, x + 8 * dp, y, mPaint);
                mPaint.setColor(Color.BLACK);
                canvas.drawText(set.getLabel(), x + 12 * dp, y, mPaint);
                x += 20 * dp + mPaint.measureText(set.getLabel());
            }
        }
    }

    /** The axis line from (x0, y0) to (x1, y1), grid lines across the chart and the min and max labels at its ends. */
    private void drawAxis(Canvas canvas, AxisBase axis, float x0, float y0, float x1, float y1, float min, float max) {
        if (!axis.isEnabled()) {
            return;
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.GRAY);
        canvas.drawLine(x0, y0, x1, y1, mPaint);
        if (axis.isDrawGridLinesEnabled()) {
            mPaint.setColor(Color.LTGRAY);
            boolean horizontal = y0 == y1;
            // Four grid lines at fixed fifths of the axis, where MPAndroidChart draws them at its
            // computed label positions.
            for (int i = 1; i < 5; i++) {
                float x = x0 + (x1 - x0) * i / 5, y = y0 + (y1 - y0) * i / 5;
                if (horizontal) {
                    canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
                } else {
                    canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
                }
            }
        }
        if (axis.isDrawLabelsEnabled()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.BLACK);
            mPaint.setTextAlign(x1 < mContent.centerX() ? Paint.Align.LEFT : Paint.Align.RIGHT);
            // Only the min and max are labelled, as plain float strings such as 0.0;
            // MPAndroidChart spaces several formatted labels along the axis.
            canvas.drawText(String.valueOf(min), x0, y0, mPaint);
            canvas.drawText(String.valueOf(max), x1, y1 + mPaint.getTextSize(), mPaint);
        }
    }
}

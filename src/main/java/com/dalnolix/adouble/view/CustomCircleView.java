/*
 * Draws a dial: a white disc sized to the smaller view dimension, a tick at each angle passed to
 * setInitialData, and a row of four small circles below the disc. setSelectedCircleIndex picks the
 * tick drawn longer and opaque, and setSelectedMeterIndex picks the circle drawn red; each setter
 * calls invalidate so onDraw repaints from the shared fields. Until angles are set the list is
 * empty, so only the disc and circles appear.
 */
package com.dalnolix.adouble.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dalnolix.adouble.R;

import java.util.ArrayList;
import java.util.List;

public class CustomCircleView extends View {
    private final int gearCount = 16; // 数量
    private Paint circlePaint; // 底部圆
    private Paint gearPaint; // 指针
    private Paint yellowPaint; // 黄色指针
    private Paint redPaint; // 红色指针
    private List<Integer> gearAngles = new ArrayList<>(); // 指针角度集合
    private int selectedCircleIndex = 0; // 选中指针索引
    private Paint smallCirclePaint; // 小圆画笔
    private float smallCircleOffsetY = 80; // 小圆Y轴偏移量
    private float smallCircleGap = 60; // 小圆间隔
    private float circleRadius = 20; // 圆半径
    private int nowIndex = 0; // 当前索引

    public CustomCircleView(Context context) {
        super(context);
        init(null);
    }

    public CustomCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        circlePaint = new Paint();
        circlePaint.setColor(Color.WHITE); // 底部圆背景颜色
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setAntiAlias(true);

        gearPaint = new Paint();
        gearPaint.setColor(Color.parseColor("#4A4A4A")); // 普通指针颜色
        gearPaint.setStrokeWidth(15f);
        gearPaint.setStyle(Paint.Style.STROKE);
        gearPaint.setAntiAlias(true);

        yellowPaint = new Paint();
        yellowPaint.setColor(Color.parseColor("#FF9F0A")); // 黄色指针颜色
        yellowPaint.setStrokeWidth(15f);
        yellowPaint.setStyle(Paint.Style.STROKE);
        yellowPaint.setAntiAlias(true);

        redPaint = new Paint();
        redPaint.setColor(Color.parseColor("#FF453A")); // 红色指针颜色
        redPaint.setStrokeWidth(15f);
        redPaint.setStyle(Paint.Style.STROKE);
        redPaint.setAntiAlias(true);

        smallCirclePaint = new Paint();
        smallCirclePaint.setStyle(Paint.Style.FILL);
        smallCirclePaint.setAntiAlias(true);

        if (attrs != null) {
            // Attributes are read by raw index into the CustomCircleView styleable (1 offset, 0
            // gap, 2 radius); a missing attribute, or null attrs, leaves the pixel defaults 80, 60
            // and 20.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomCircleView);
            smallCircleOffsetY = typedArray.getDimension(1, 80); // Y轴偏移量
            smallCircleGap = typedArray.getDimension(0, 60); // 小圆间隔
            circleRadius = typedArray.getDimension(2, 20); // 圆半径
            typedArray.recycle();
        }
    }

    /**
     * Scales 0 to 255 by how far index lies forward of targetIndex around totalCount; step is 1
     * for any non-zero total. With total 16 and target 3, index 5 gives (5+16-3)%16 = 2, so
     * 2*255/16 = 31, and index 2 gives 15, so 239: ticks just after the selected one are faintest
     * and brightness rises toward the one before it.
     */
    private int calculateAlpha(int index, int targetIndex, int totalCount) {
        float step = totalCount / (float) totalCount;
        int minAlpha = 0; // 指针最低透明度
        int maxAlpha = 255; // 指针最高透明度
        return (int) (minAlpha + ((index + totalCount - targetIndex) % totalCount) / step * (maxAlpha - minAlpha) / totalCount);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        float centerX = width / 2f;
        float centerY = height / 2f;
        float radius = Math.min(centerX, centerY);

        canvas.drawCircle(centerX, centerY, radius, circlePaint);

        for (int i = 0; i < gearAngles.size(); i++) {
            // Angles are degrees clockwise from the top: 0 becomes -90, whose cosine 0 and sine -1
            // put the tick's outer end at (centerX, centerY - radius), since canvas y grows
            // downward.
            int degree = gearAngles.get(i) - 90; // 计算指向当前角度的角度，减去90度以调整零度方向
            float startX = (float) (centerX + radius * Math.cos(Math.toRadians(degree)));
            float startY = (float) (centerY + radius * Math.sin(Math.toRadians(degree)));
            float endX = (float) (centerX + (radius - 30) * Math.cos(Math.toRadians(degree)));
            float endY = (float) (centerY + (radius - 30) * Math.sin(Math.toRadians(degree)));

            // Uses the fixed count 16, not the list size, so past 16 angles the fade repeats; the
            // alpha goes only to gearPaint, so yellow ticks stay fully opaque.
            int alpha = calculateAlpha(i, selectedCircleIndex, gearCount);

            gearPaint.setAlpha(alpha); // 设置指针透明度
            if (i == selectedCircleIndex) {
                // 选中的指针更长且不透明
                endX = (float) (centerX + (radius - 50) * Math.cos(Math.toRadians(degree)));
                endY = (float) (centerY + (radius - 50) * Math.sin(Math.toRadians(degree)));
                // The setAlpha above resets this on the next tick, so 255 does not carry over.
                gearPaint.setAlpha(255); // 设置指针透明度
                canvas.drawLine(startX, startY, endX, endY, gearPaint);
            } else if (i % 4 == 0) { // 每 4 个指针使用黄色
                canvas.drawLine(startX, startY, endX, endY, yellowPaint);
            } else {
                canvas.drawLine(startX, startY, endX, endY, gearPaint);
            }
        }

        // Since radius is min(centerX, centerY), the row falls inside the view only when height
        // exceeds width by at least 2*(smallCircleOffsetY + circleRadius).
        float smallCircleStartY = centerY + radius + smallCircleOffsetY;
        int lineCount = 4; // 四个小圆
        drawSmallCircles(canvas, centerX, smallCircleStartY, lineCount, smallCircleGap);
    }

    private void drawSmallCircles(Canvas canvas, float centerX, float startY, int count, float gap) {
        // Centers the row on centerX: with 4 circles and gap 60 the offset is -90, giving x at
        // centerX -90, -30, +30 and +90.
        float startOffset = -((count - 1) * gap) / 2;
        for (int i = 0; i < count; i++) {
            float x = centerX + startOffset + i * gap;
            if (i == nowIndex) {
                smallCirclePaint.setColor(Color.parseColor("#FF453A")); // 选中颜色
            } else {
                smallCirclePaint.setColor(Color.LTGRAY); // 默认颜色
            }
            canvas.drawCircle(x, startY, circleRadius, smallCirclePaint);
        }
    }

    public void setSelectedCircleIndex(int index) {
        // Any int is stored; an index with no matching angle lengthens no tick.
        selectedCircleIndex = index;
        invalidate();
    }

    public void setSelectedMeterIndex(int index) {
        // Indices outside 0..3 are ignored, matching the four circles drawn.
        if (index >= 0 && index < 4) {
            nowIndex = index;
            invalidate();
        }
    }

    public void setInitialData(List<Integer> angles) {
        // Keeps the caller's list itself, so later changes to it appear on the next redraw.
        this.gearAngles = angles;
        invalidate();//触发onDraw
    }
}

/*
 * Draws a live volume meter as a row of vertical bars spaced strokeWidth pixels apart, each bar
 * centered on the view's horizontal midline. setWaveform(double) scales each sample by 10, appends
 * it, trims the oldest samples until the row fits the current width, and requests a redraw. onDraw
 * then centers a short row and shrinks any bar taller than the view in repeated 3/4 steps.
 * volumeList is the only state the two share, and setWaveform(List) and getVolumeList hand that
 * same list object in or out.
 */
package com.dalnolix.adouble.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 录音声波图
 */
public class SoundWaveView extends View {
    private static final int LUMP_COLOR = Color.parseColor("#E60012");
    /**
     * 线条的宽度
     */
    private final float strokeWidth = 10f;
    /**
     * 语音线条列表
     */
    private List<Double> volumeList = new ArrayList<>();
    /**
     * One paint for every bar; its 4 px stroke is narrower than the 10 px bar spacing, so
     * neighbouring bars stay apart.
     */
    private Paint lumpUpPaint;

    public SoundWaveView(Context context) {
        super(context);
        init();
    }

    public SoundWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SoundWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SoundWaveView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init(){
        lumpUpPaint = new Paint();
        lumpUpPaint.setAntiAlias(true);
        lumpUpPaint.setColor(LUMP_COLOR);
        lumpUpPaint.setStrokeWidth(4f);
        lumpUpPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    /**
     * 设置音频数据
     */
    public void setWaveform(double volume) {
        // Each unit of volume becomes 10 px of half-height, e.g. 3.5 gives a bar reaching 35 px
        // above and below the midline.
        double realTime = volume * 10;
        if (volumeList.size() > 0) {
            // A new sample is appended after the current last entry, so the newest entry is
            // always at the end.
            volumeList.add(realTime);
        } else {
            volumeList.add(realTime);
        }
        //避免绘制出界，移除第一个数据
        float timeWidth = volumeList.size() * strokeWidth;
        float viewWidth = getWidth();
        // Example: a width of 305 keeps at most 30 samples, since 31 * 10 = 310 exceeds it and one
        // is dropped. Before layout getWidth() is 0, so the loop removes every entry, the new one
        // included.
        if (timeWidth > viewWidth){
            do {
                volumeList.remove(0);
            } while (volumeList.size() * strokeWidth > viewWidth);
        }
        invalidate();
    }
    public void setWaveform(List<Double> volumeList){
        // Stores the caller's list itself, so later single-sample calls append to and trim that
        // same list.
        this.volumeList = volumeList;
        invalidate();
    }

    public List<Double> getVolumeList(){
        // Returns the live list rather than a copy, so changes made through it show at the next
        // redraw.
        return volumeList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Path pathPoly = new Path();
        float viewHeight = getHeight();
        float viewWidth = getWidth();
        float allWidth = volumeList.size() * strokeWidth;
        float moveX = 0;
        if (allWidth < viewWidth) {
            // Example: a width of 300 with 10 samples gives allWidth 100 and moveX 100, which puts
            // the row in the middle; once the row fills the width it starts at 0.
            moveX = (viewWidth - allWidth) / 2;
        }
        for (int i1 = 0, size = volumeList.size(); i1 < size; i1++) {
            int i = i1 % 2;
            //随振幅波动 过高时随系数缩小再绘制，过低可不做此操作。
            double temp = volumeList.get(i1);
            double y1 = viewHeight / 2 - temp;
            // Example with height 100 and temp 80: y1 is -30, then upTemp 60 gives -10 and 45
            // gives 5, which ends the loop. upTemp is a separate variable, so temp stays whole for
            // the bottom end, which then takes the same number of 3/4 steps.
            if (y1 < 0) {
                double upTemp = temp;
                do {
                    //缩小为原有3/4
                    upTemp = upTemp / 4 * 3;
                    y1 = viewHeight / 2f - upTemp;
                } while (y1 < 0);
            }
            double y2 = viewHeight / 2f + temp;
            if (y2 > viewHeight) {
                do {
                    temp = temp / 4 * 3;
                    y2 = viewHeight / 2f + temp;
                } while (y2 > viewHeight);
            }
            float x1 = i1 * strokeWidth + moveX;
            //画线
            pathPoly.moveTo(x1, (float) y1);
            pathPoly.lineTo(x1, (float) y2);
        }
        canvas.drawPath(pathPoly, lumpUpPaint);
    }
}

/*
 * Circular BaseBar that paints a full background ring and a gradient arc whose sweep is 360
 * degrees times mProgress, both starting at originPointDeg. onSizeChanged derives the center, the
 * ring's bounding square and the rotated sweep gradient once per size, and the draw methods reuse
 * them. Thumb, text and power drawing are empty here; the setters store a value and request a
 * redraw. mSweepAngle, set while drawing progress, is also read by subclasses.
 */
package com.example.myseekbarlibrary.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;

import com.example.myseekbarlibrary.base.BaseBar;

public class CircleRainowProgressBar extends BaseBar {


    public RectF mRectF;
    public SweepGradient mSweepGradient;
    public int mCenterX, mCenterY;
    public float mSweepAngle;
    public float mEleProgress;

    public CircleRainowProgressBar(Context context) {
        super(context);
    }

    public CircleRainowProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleRainowProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initWidthAndHeight(w,h);
    }

    @Override
    public void initWidthAndHeight(int w, int h) {

        // The center is paddingLeft plus half the width, so w 400 with paddingLeft 20 gives
        // mCenterX 220.
        mStart = getPaddingLeft();
        mEnd = getMeasuredWidth() - getPaddingRight();
        mCenterX = mStart + w / 2;
        mCenterY = h / 2;
        /*
         * 计算内部圆的外切正方体的坐标值
         */
        int left = mCenterX - mMinRadio + mHeight / 2 + mPadding;
        // The square is inset by half the stroke plus mPadding so the stroke stays inside
        // mMinRadio: center (200,200), mMinRadio 150, mHeight 20 and mPadding 5 give left 65 and
        // right 335.
        int top = mCenterY - mMinRadio + mHeight / 2 + mPadding;
        int right = mCenterX + mMinRadio - mHeight/ 2 - mPadding;
        int bottom = mCenterY + mMinRadio - mHeight / 2 - mPadding;
        mRectF = new RectF(left, top, right, bottom);
        // Three-colour sweep around the center, rotated 84 degrees so the colour sequence starts
        // 84 degrees past the 3 o'clock axis.
        mSweepGradient = new SweepGradient(mCenterX, mCenterY, new int[]{mCircleStartColor, mCircleMiddleColor, mCircleEndColor}, null);
        Matrix matrix = new Matrix();
        matrix.preRotate(84, mCenterX, mCenterY);
        mSweepGradient.setLocalMatrix(matrix);
    }

    @Override
    public void drawCircle(Canvas canvas) {

    }

    @Override
    public void drawBg(Canvas canvas) {//绘制背景弧线
        mBgPaint.setColor(bgRainColor);
        mBgPaint.setStyle(Paint.Style.STROKE);
        mBgPaint.setStrokeWidth(mHeight);
        // Always a full 360-degree ring behind the progress arc.
        canvas.drawArc(mRectF, originPointDeg, 360, false, mBgPaint);


    }

    @Override
    public void drawProgress(Canvas canvas) {
        mProgressPaint.setShader(mSweepGradient);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(mHeight);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mSweepAngle = 360 * mProgress;//进度是 0到1之间 直接转换为圆上的角度 所以乘以360
        // With progress 0.25 this sweeps 90 degrees.
        canvas.drawArc(mRectF, originPointDeg, mSweepAngle, false, this.mProgressPaint);


    }

    @Override
    public void drawMyText(Canvas canvas) {//此处不画文字


    }




    @Override
    protected void drawElectricityProgress(Canvas canvas) {
        //此处不画电量背景
    }

    //set方法 这样就可以控制值了
    public void setVolumeProgress(float mProgress) {
        // Stored without clamping; drawProgress converts it to an angle on the redraw that
        // invalidate schedules.
        this.mProgress = mProgress;
        invalidate();

    }

    public void setPowerProgress(float mEleProgress) {
        // This class never draws mEleProgress; only a subclass's drawElectricityProgress uses it.
        this.mEleProgress = mEleProgress;
        invalidate();

    }
}

/*
 * Turns the circular progress bar into a touch-driven seek bar with a second, power-level arc.
 * onSizeChanged adds the power ring's bounds to the parent's geometry; drawCircle places a thumb
 * at the current sweep angle, and drawElectricityProgress paints the power arc plus a marker dot.
 * Touch down and move turn the finger's angle around the center into a 0..1 progress through
 * getProgress, report it to progressChange and redraw.
 */
package com.example.myseekbarlibrary.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.example.myseekbarlibrary.progressbar.CircleRainowProgressBar;

public class CircleRainowSeekBar extends CircleRainowProgressBar {

    /**
     * Square bounding the power arc, rebuilt on every size change.
     */
    private RectF mRectElF;

    public CircleRainowSeekBar(Context context) {
        super(context);
    }

    public CircleRainowSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public CircleRainowSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        //初始化默认参数
        initWidthAndHeight(w,h);
        // Recomputes the same center that initWidthAndHeight sets, which the power rectangle
        // needs.
        mStart = getPaddingLeft();
        mEnd = getMeasuredWidth() - getPaddingRight();
        mCenterX = mStart + w / 2;
        mCenterY = h / 2;
        //电量画笔背景矩形值
        int elleft = mCenterX - mPowerRadio - mPowerHeight / 2;
        // Unlike the progress ring, this square grows outward by half the stroke: center 200,
        // mPowerRadio 100 and mPowerHeight 10 give 95 to 305.
        int eltop = mCenterY - mPowerRadio - mPowerHeight / 2;
        int elright = mCenterX + mPowerRadio + mPowerHeight / 2;
        int elbottom = mCenterY + mPowerRadio + mPowerHeight / 2;
        mRectElF = new RectF(elleft, eltop, elright, elbottom);
    }

    @Override
    public void drawCircle(Canvas canvas) {
        //SeekBar圆点
        int x = (int) (mCenterX + (mMinRadio - mHeight / 2 - mPadding) * Math.cos((mSweepAngle + originPointDeg) * Math.PI / 180));
        // The radius equals the progress ring's centerline; the angle mSweepAngle + originPointDeg
        // is turned into radians, and since screen y grows downward, 90 degrees lands straight
        // below the center, e.g. radius 135 gives (mCenterX, mCenterY + 135).
        int y = (int) (mCenterY + (mMinRadio - mHeight / 2 -mPadding) * Math.sin((mSweepAngle + originPointDeg) * Math.PI / 180));

        if (mMinRadioImage != null) {
            // The image fills a square of side mRadius centered on the point, while the fallback
            // circle uses mRadius as its radius.
            mMinRadioImage.setBounds(x - mRadius / 2, y - mRadius / 2, x + mRadius / 2, y + mRadius / 2);
            mMinRadioImage.draw(canvas);
        } else {
            // reset clears the STROKE style and width left by drawBg, so the dot is drawn filled.
            mBgPaint.reset();
            mBgPaint.setColor(mCircleColor);
            canvas.drawCircle(x, y, mRadius, mBgPaint);
        }

    }

    @Override
    protected void drawElectricityProgress(Canvas canvas) {
        //背景颜色
        mProgressPaint.reset();
        mProgressPaint.setColor(mCenterColor);
        mProgressPaint.setStrokeWidth(mPowerHeight);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        // Overwrites the shared mSweepAngle with the power angle, e.g. 0.4 gives 144 degrees.
        mSweepAngle = 360 * mEleProgress;


        canvas.drawArc(mRectElF, originPointDeg, mSweepAngle, false, this.mProgressPaint);

        if (mEleProgress > 0) {
            drawElectricityPoint(canvas);//电量点
        }

    }

    /**
     * 电量点
     *
     * @param canvas 画布
     */
    private void drawElectricityPoint(Canvas canvas) {
        int x = mCenterX;
        // Fixed point at the bottom of the power ring's centerline, whatever the power value.
        int y = mCenterY + (mPowerRadio + mPowerHeight / 2);
        mProgressPaint.reset();
        mProgressPaint.setColor(mCircleColor);
        canvas.drawCircle(x, y, mPowerRadius, mProgressPaint);
    }




    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:

                // getProgress returns degrees 0..360, so this gives 0..1. ACTION_DOWN and
                // ACTION_MOVE both notify progressChange.
                mProgress = getProgress(event) / 360;
                if (progressChange != null) {
                    progressChange.onProgressChange(mProgress);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                mProgress = getProgress(event) / 360;
                if (progressChange != null) {
                    progressChange.onProgressChange(mProgress);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release the root view's performClick runs and no new progress is reported.
                getRootView().performClick();
                invalidate();
                break;
        }
        // Consumes every event so MOVE and UP keep arriving after DOWN.
        return true;
    }

    /**
     * 根据触摸坐标获取进度值(0~360 的角度)
     *
     * @param event
     * @return
     */
    private float getProgress(MotionEvent event) {
        float result = 0;
        // Offsets from the center with y positive downward; the result grows clockwise from
        // straight below: bottom 0, left 90, top 180, right 270.
        float x = event.getX() - mCenterX;
        float y = event.getY() - mCenterY;
        if (x >= 0 && y >= 0) {//第一象限
            // Bottom-right is the end of the sweep (270 to 360): below 0.25 progress a touch here
            // returns 0 so the thumb does not jump to the end; otherwise x=10, y=10 gives
            // 270+45=315.
            if (mProgress < 0.25) {//回到进度 0 的位置
                return result;
            } else {//转换成 0~360 的角度
                result = 270 + (float) Math.toDegrees(Math.atan((y / x)));
            }
        } else if (x < 0 && y > 0) {//第二象限
            // Bottom-left is the start (0 to 90): above 0.75 progress it returns 360 instead of
            // wrapping back; otherwise x=-10, y=10 gives 90-45=45.
            if (mProgress > 0.75) {//回到最右端 此处回到 进度 100%的位置
                return 360;
            } else {
                result = 90 + (float) Math.toDegrees(Math.atan((y / x)));
            }
        } else if (x < 0 && y < 0) {//第三象限
            // x=-10, y=-10 gives 90+45=135.
            result = 90 + (float) Math.toDegrees(Math.atan(y / x));
        } else {//第四象限 , 此处不考虑 x,y 都是 0 的情况
            // Covers the top-right, e.g. x=10, y=-10 gives 270-45=225.
            result = 270 + (float) Math.toDegrees(Math.atan((y / x)));
        }
        return result;
    }

}

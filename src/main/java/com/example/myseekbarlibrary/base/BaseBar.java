/*
 * Holds the shared state of circular progress and seek bars: ring geometry and colors read from
 * the BaseBar styled attributes with density-scaled defaults, two paints, a progress value and a
 * change listener. Subclasses work out their drawing area in initWidthAndHeight and supply five
 * drawing steps. onDraw runs those steps in a fixed order on every redraw, and setProgress only
 * stores a value and asks for that redraw.
 */
package com.example.myseekbarlibrary.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.example.myseekbarlibrary.R;

/**
 * 圆形进度条/拖动条的基类: 读 BaseBar 属性, 持有画笔和进度(0~1), 按 背景、电量、进度、圆点、文字 的顺序绘制.
 * 角度从 originPointDeg(正下方)开始顺时针.
 */
public abstract class BaseBar extends View {

    /**
     * Meant for subclasses to call with the new value; nothing in this class calls it.
     */
    public interface ProgressChange {
        void onProgressChange(float progress);
    }

    public int mStart, mEnd;
    /** 进度圆环外半径 */
    public int mMinRadio;
    /** 进度圆环宽度 */
    public int mHeight;
    public int mPadding;
    /** 拖动圆点直径 */
    public int mRadius;
    /** 内圈(电量)半径与宽度, 电量圆点半径 */
    public int mPowerRadio, mPowerHeight, mPowerRadius;
    public int mCircleStartColor, mCircleMiddleColor, mCircleEndColor;
    public int bgRainColor, mCircleColor, mCenterColor;
    public Drawable mMinRadioImage;
    public float originPointDeg = 90;
    /**
     * Stored exactly as setProgress receives it, with no clamping.
     */
    public float mProgress;
    /**
     * Shared by the subclasses' drawing steps, and anti-aliased so arc edges are smooth.
     */
    public Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ProgressChange progressChange;

    public BaseBar(Context context) {
        this(context, null);
    }

    public BaseBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Defaults are given in dp, multiplied by the screen density and truncated to whole
        // pixels. At density 2 the ring radius defaults to 200 px, the ring width to 24 px and the
        // thumb diameter to 48 px.
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BaseBar, defStyleAttr, 0);
        mMinRadio = a.getDimensionPixelSize(R.styleable.BaseBar_minRadio, (int) (100 * density));
        mHeight = a.getDimensionPixelSize(R.styleable.BaseBar_height, (int) (12 * density));
        mRadius = a.getDimensionPixelSize(R.styleable.BaseBar_radius, (int) (24 * density));
        mMinRadioImage = a.getDrawable(R.styleable.BaseBar_radiusImage);
        mPowerRadio = a.getDimensionPixelSize(R.styleable.BaseBar_iradius, (int) (70 * density));
        mPowerRadius = a.getDimensionPixelSize(R.styleable.BaseBar_powerRadius, (int) (4 * density));
        // The power ring width has no attribute of its own. It is half the progress ring width by
        // integer division, so 24 px gives 12 and 25 px also gives 12.
        mPowerHeight = mHeight / 2;
        mCircleStartColor = a.getColor(R.styleable.BaseBar_circleStartColor, Color.parseColor("#FC5368"));
        mCircleMiddleColor = a.getColor(R.styleable.BaseBar_circleMiddleColor, Color.parseColor("#E60012"));
        mCircleEndColor = a.getColor(R.styleable.BaseBar_circleEndColor, Color.parseColor("#FC5368"));
        bgRainColor = a.getColor(R.styleable.BaseBar_bgRainColor, Color.parseColor("#2B2B34"));
        mCircleColor = a.getColor(R.styleable.BaseBar_circleColor, Color.WHITE);
        mCenterColor = a.getColor(R.styleable.BaseBar_centerColor, Color.parseColor("#86858A"));
        // Recycled only after every value has been read; the array must not be touched afterwards.
        a.recycle();
    }

    /** 由宽高计算绘制区域 */
    public abstract void initWidthAndHeight(int w, int h);

    public abstract void drawBg(Canvas canvas);

    public abstract void drawProgress(Canvas canvas);

    public abstract void drawCircle(Canvas canvas);

    public abstract void drawMyText(Canvas canvas);

    protected abstract void drawElectricityProgress(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        // 电量在进度之前画: 子类画电量时会改写 mSweepAngle, 圆点位置要用进度算出的角度
        drawBg(canvas);
        drawElectricityProgress(canvas);
        drawProgress(canvas);
        drawCircle(canvas);
        drawMyText(canvas);
    }

    /**
     * 设置进度(0~1), 不回调 ProgressChange
     */
    public void setProgress(float progress) {
        // Each call stores the value and redraws, running all five drawing steps again.
        mProgress = progress;
        invalidate();
    }

    public void setProgressChange(ProgressChange progressChange) {
        this.progressChange = progressChange;
    }
}

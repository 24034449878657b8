/*
 * Draws a two-option switch: a rounded background split into halves, a highlighted block covering
 * one half, and a label centered in each half. The block's horizontal extent is kept in left and
 * right, and isChecked true means the block sits on the right half. onMeasure fixes the size and
 * the starting edges, and onDraw reads them. Touches either drag the block when thumb sliding is
 * enabled and snap it to a side on lift, or, on a tap, animate it across with a duration taken
 * from the lift velocity. Every touch or animation path that flips the state calls the listener
 * with the new value before assigning isChecked.
 */
package com.dalnolix.adouble.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import com.dalnolix.adouble.R;

public class SwitchButton extends View {

    private static final String TAG="SwitchButton";

    /**
     * Upper bound in px per second passed to the velocity tracker, taken from the platform's fling
     * settings.
     */
    private final int mMaxVelocity;
    /**
     * Lowest speed in px per second used to time an animation, so a slow lift still moves the
     * block in bounded time.
     */
    private final float mEffectiveVelocity=1000.0f;
    private final int mBackgroundColor;
    private final int mDefaultTextColor;
    private final int mSelectBackgroundColor;
    private final int mSelectTextColor;
    private final float mCornerRadius;
    private String mSelectText;
    private final float mTextSize;
    /**
     * Not final because onMeasure lowers it to a quarter of the smaller side.
     */
    private float mPadding;
    private String mDefaultText;
    /**
     * When true the block can be dragged; when false moves are ignored and only taps switch.
     */
    private final boolean mIsThumbSliding;
    /**
     * Gates only move and lift handling; drawing and ACTION_DOWN are unaffected.
     */
    private boolean isEnable=true;

    /**
     * Shared by the background, the block and the right label; drawRightText changes its colour
     * and text size, so onDraw sets the colour again at the start of each pass.
     */
    Paint mPaint;
    private Paint mTextPaint;
    private RectF mRectBg;
    private RectF mRect;
    /**
     * Obtained on the first touch event and recycled after an enabled lift.
     */
    private VelocityTracker mVelocityTracker;
    /**
     * Set only in onMeasure, so they stay 0 until then and keep their previous values under an
     * UNSPECIFIED measure spec.
     */
    private float mSwitchWidth;
    private float mSwitchHeight;

    /**
     * X of the block's left edge before padding: 0 for the left half, mSwitchWidth / 2 for the
     * right, and anything between while dragging or animating.
     */
    private float left=0;
    private float right;
    boolean isChecked;
    /**
     * True once a drag move has happened in the current gesture; reset on lift.
     */
    boolean isSlide=false;
    private OnCheckedChangeListener mOnCheckedChangeListener;


    public SwitchButton(Context context) {
        this(context,null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Reads every style attribute once; getDimension defaults such as 5, 20 and 2 are raw pixels.
     */
    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mMaxVelocity = configuration.getScaledMaximumFlingVelocity();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton);
        mBackgroundColor =typedArray.getColor(R.styleable.SwitchButton_SwitchBackgroundColor,Color.parseColor("#333439"));
        mCornerRadius =typedArray.getDimension(R.styleable.SwitchButton_SwitchCornerRadius,5);
        mSelectBackgroundColor =typedArray.getColor(R.styleable.SwitchButton_SwitchSelectBackgroundColor,Color.parseColor("#004AD9"));
        mSelectTextColor =typedArray.getColor(R.styleable.SwitchButton_SwitchSelectTextColor,Color.parseColor("#FC5368"));
        mDefaultTextColor =typedArray.getColor(R.styleable.SwitchButton_SwitchDefaultTextColor,Color.parseColor("#FC5368"));
        mSelectText =typedArray.getString(R.styleable.SwitchButton_SwitchSelectText);
        mTextSize =typedArray.getDimension(R.styleable.SwitchButton_SwitchTextSize,20);
        mPadding =typedArray.getDimension(R.styleable.SwitchButton_SwitchPadding,2);
        mDefaultText =typedArray.getString(R.styleable.SwitchButton_SwitchDefaultText);
        mIsThumbSliding =typedArray.getBoolean(R.styleable.SwitchButton_SwitchIsThumbSliding,false);
        isChecked =typedArray.getBoolean(R.styleable.SwitchButton_SwitchisChecked,false);
        // An absent text attribute yields null, so it becomes an empty string before any drawing.
        if (mSelectText ==null){
            mSelectText="";
        }
        if (mDefaultText ==null){
            mDefaultText="";
        }
        // All values are already copied into fields, so the array can be recycled before anything
        // else runs.
        typedArray.recycle();//释放资源
        initView();
    }

    private void initView() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setDither(true);
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mRectBg = new RectF();
        mRect = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draw order matters: the background first, the block over it, then both labels on top.
        mPaint.setColor(mBackgroundColor);//初始化背景颜色
        mRectBg.top=0;
        mRectBg.left=0;
        mRectBg.bottom= mSwitchHeight;
        mRectBg.right= mSwitchWidth;
        canvas.drawRoundRect(mRectBg,mCornerRadius,mCornerRadius,mPaint);
        mPaint.setColor(mSelectBackgroundColor);//选中色块颜色
        mRect.top=0+ mPadding;
        mRect.bottom= mSwitchHeight - mPadding;
        // A checked block spans left to left + width / 2, while an unchecked one uses the stored
        // right edge. Example: width 300, padding 2, checked with left 150 gives a block from 152
        // to 298.
        if (isChecked){
            mRect.left=left+ mPadding;   //使切换的色块有一点padding
            mRect.right=left + mSwitchWidth /2- mPadding;
        }else {
            mRect.left=left+ mPadding;
            mRect.right=right- mPadding;
        }
        canvas.drawRoundRect(mRect,mCornerRadius,mCornerRadius,mPaint);
        // The labels take opposite colours, so flipping isChecked swaps which label uses the
        // select colour.
        int leftColor=isChecked? mSelectTextColor: mDefaultTextColor;
        drawLeftText(canvas,mRectBg,mRect,leftColor);
        int rightColor=isChecked? mDefaultTextColor: mSelectTextColor;
        drawRightText(canvas,rightColor);

    }

    private void drawLeftText(Canvas canvas,RectF mRectBg,RectF mRect,int color) {
        mTextPaint.setColor(color);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setTextAlign(Paint.Align.CENTER);// 文字以中心对齐绘制
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Puts the middle of the glyphs on centerY: with ascent -20 and descent 5 the baseline
        // lands 12.5 - 5 = 7.5 px below the center. mRect has the same vertical center as mRectBg
        // because its padding is equal at top and bottom.
        float v = (float) (mRect.centerY() + (fm.descent - fm.ascent)/2 - fm.descent);
        // Centered on the middle of the left half; the right label uses the middle of the right
        // half.
        canvas.drawText(mSelectText,mRectBg.centerX()-mSwitchWidth/4,v,mTextPaint);
    }
    private void drawRightText(Canvas canvas,int color){
        mPaint.setColor(color);
        mPaint.setTextSize(mTextSize);
        mPaint.setTextAlign(Paint.Align.CENTER);// 文字以中心对齐绘制
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float v = (float) (mRectBg.centerY() + (fm.descent - fm.ascent)/2 - fm.descent);
        canvas.drawText(mDefaultText,mRectBg.centerX()+mSwitchWidth/4,v,mPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // An AT_MOST spec yields a fixed 300 by 20 px switch, whatever room the parent offers.
        if (widthMode==MeasureSpec.AT_MOST){
            mSwitchWidth=300;//wrap_content 时使用默认宽度
        }else if (widthMode==MeasureSpec.EXACTLY){//match_parent 和具体数值
            mSwitchWidth=getMeasuredWidth();
        }
        if (heightMode==MeasureSpec.AT_MOST){
            mSwitchHeight=20;
        }else if (heightMode==MeasureSpec.EXACTLY){
            mSwitchHeight=getMeasuredHeight();
        }
        setMeasuredDimension((int) mSwitchWidth, (int) mSwitchHeight);
        // right is the unchecked block's right edge, so when checked it equals half the width.
        right=(isChecked?0:left)+mSwitchWidth/2;
        // Example: 300 by 20 gives v = 20, so the padding is capped at 5.
        float v = Math.min(mSwitchWidth, mSwitchHeight);
        if (mPadding>v/4){
            mPadding =v/4;
        }
        // Only the checked case moves left; an unchecked switch keeps whatever left already holds.
        if (isChecked){
            left= mSwitchWidth /2;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event, DOWN included, goes to the tracker, so the lift velocity covers the whole
        // gesture.
        acquireVelocityTrackerAndAddMovement(event);
        switch (event.getAction()){
            // Nothing happens on DOWN, but the true returned below keeps MOVE and UP events coming
            // to this view.
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                if (isEnable){
                    // This is set only when thumb sliding is on, so such a move turns the following
                    // lift into a slide and no animation runs. That includes a move outside the
                    // block.
                    if (!mIsThumbSliding){
                        return false;
                    }
                    isSlide=true;  //标记为滑动，抬起时不按单击处理
                    float x=event.getX();
                    // Only a finger inside the block drags it; returning false here also skips the
                    // redraw.
                    if (x < mRect.left || x > mRect.right){
                        return false;
                    }
                    Log.d(TAG, "ACTION_MOVE: "+x+",isSlide:"+isChecked);
                    // The block's center follows the finger, clamped to the two halves. Example:
                    // width 300 and x 120 give left 45 and right 195; x at or below 75 pins left
                    // to 0, and x at or above 225 pins it to 150.
                    if (x<=mSwitchWidth/4){
                        left=0;
                        right=left+ mSwitchWidth /2;
                    }else if (x>mSwitchWidth/4&&x<(mSwitchWidth/2+ mSwitchWidth /4)){
                        left=x- mSwitchWidth /4;
                        right=left+ mSwitchWidth /2;
                    }else {
                        left= mSwitchWidth /2;
                        right=left+ mSwitchWidth /2;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isEnable){
                    // Units of 1000 give px per second, capped at mMaxVelocity; the sign follows
                    // the direction, so a leftward lift is negative.
                    mVelocityTracker.computeCurrentVelocity(1000, mMaxVelocity);
                    float velocity = mVelocityTracker.getXVelocity();
                    float x2 = event.getX();
                    Log.d(TAG, "onTouchEvent,x2: "+x2);
                    // The half is chosen by where the finger lifts, not where it went down; a
                    // negative x counts as the left half, and an x beyond the width changes
                    // nothing.
                    if (x2<=mSwitchWidth/2){
                        //抬起位置在左边区域：滑动结束则停在左边，单击且开关为开时动画切到左边
                        if (isSlide&&mIsThumbSliding) {
                            left=0;
                            right=left+ mSwitchWidth /2;
                            if (mOnCheckedChangeListener!=null&&isChecked){
                                // The listener runs before isChecked changes, so isChecked()
                                // inside the callback still returns the old state.
                                mOnCheckedChangeListener.onCheckedChanged(false);
                            }
                            isChecked=false;
                        } else if (isChecked&&!isSlide) {
                            //自动滑动到左边
                            startAnimatorLeft(mSwitchWidth/2,0,velocity);
                        }
                    }else if (x2>mSwitchWidth/2&&x2<=mSwitchWidth){
                        //抬起位置在右边区域
                        Log.d(TAG, "isSlide: "+isSlide+",mIsThumbSliding:"+mIsThumbSliding);
                        if (isSlide&&mIsThumbSliding){
                            left=mSwitchWidth/2;
                            right=left+ mSwitchWidth /2;
                            if (mOnCheckedChangeListener!=null&&!isChecked){
                                mOnCheckedChangeListener.onCheckedChanged(true);
                            }
                            isChecked=true;
                        } else if (!isChecked&&!isSlide) {
                            //自动滑动到右边
                            startAnimatorRight(0,mSwitchWidth/2,velocity);
                        }
                    }
                    // Resetting here keeps one gesture's drag from making the next tap count as a
                    // slide.
                    isSlide=false;
                    releaseVelocityTracker();
                }
                break;
            default:
                break;
        }
        // Redraws after every handled event so that drag positions show at once.
        invalidate();
        return true;
    }

    /**
     * Takes effect from the next move or lift; it requests no redraw.
     */
    public void setSwitchButtonEnable(boolean enable){
        isEnable=enable;
    }


    private void acquireVelocityTrackerAndAddMovement(MotionEvent event) {
        if (null == mVelocityTracker) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
    }

    private void releaseVelocityTracker() {
        if (null != mVelocityTracker) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    /**
     * The duration is distance * 1000 / speed ms, with the speed raised to at least 1000. Example:
     * width 300 moves 150 px, so a lift at 3000 px/s gives 50 ms and any speed below 1000 gives
     * 150 ms.
     */
    private void startAnimatorRight(float start,float end,float velocity){
        if (velocity<mEffectiveVelocity) {
            velocity=mEffectiveVelocity;
        }
        int time=(int)(Math.abs((end - start))*1000/Math.abs(velocity));
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(start, end);
        valueAnimator.addUpdateListener(animation -> {
            float animatedValue = (Float) animation.getAnimatedValue();
            // left is animated and right follows it. isChecked flips when the animation ends.
            left=animatedValue;
            right=left+ mSwitchWidth /2;
            invalidate();
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The guard skips the callback if the state was already checked by the time the
                // animation ends.
                if (!isChecked) {
                    if (mOnCheckedChangeListener!=null) {
                        mOnCheckedChangeListener.onCheckedChanged(true);
                    }
                    isChecked=true;
                }
            }
        });
        valueAnimator.setDuration(time);
        valueAnimator.start();
    }
    /**
     * Only left moves during this animation; isChecked is still true, so onDraw measures the block
     * from left, and right is needed only once it ends. A leftward lift has a negative velocity,
     * which the clamp raises to 1000.
     */
    private void startAnimatorLeft(float start,float end,float velocity){
        if (velocity<mEffectiveVelocity) {
            velocity=mEffectiveVelocity;
        }
        int time=(int)(Math.abs((end - start))*1000/Math.abs(velocity));
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(start, end);
        valueAnimator.addUpdateListener(animation -> {
            float animatedValue = (Float) animation.getAnimatedValue();
            left=animatedValue;
            invalidate();
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                right=left+ mSwitchWidth /2;
                if (isChecked) {
                    if (mOnCheckedChangeListener!=null) {
                        mOnCheckedChangeListener.onCheckedChanged(false);
                    }
                    isChecked=false;
                }
            }
        });
        valueAnimator.setDuration(time);
        valueAnimator.start();
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Assigns the flag only: left and right keep their values, no redraw is requested and the
     * listener is not called.
     */
    public void setChecked(boolean isChecked){
        this.isChecked=isChecked;
    }

    public String getSelectText() {
        return mSelectText;
    }

    /**
     * The label setters do not redraw; the new text shows at the next onDraw.
     */
    public void setSelectText(String select_text) {
        this.mSelectText = select_text;
    }

    public String getDefaultText() {
        return mDefaultText;
    }

    public void setDefaultText(String default_text) {
        this.mDefaultText = default_text;
    }


    /**
     * 点击切换状态监听器
     */
    public interface OnCheckedChangeListener{
        /**
         * Receives the new state, and is called before the isChecked field is updated.
         */
        void onCheckedChanged(boolean isChecked);
    }

    /**
     * Holds one listener and a new call replaces it; null is allowed because every call site
     * checks it.
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener on){
        this.mOnCheckedChangeListener=on;
    }
}

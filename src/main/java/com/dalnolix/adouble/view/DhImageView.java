/*
 * Image view that draws a needle and a frequency label over its normal image. setPostion animates
 * the needle from its current angle to a new one over 20 ms, and each animation update stores the
 * angle and redraws. onDraw draws the image first, then the needle from a pivot 220 px above the
 * bottom edge, then the label text from info with an "hz" suffix.
 */
package com.dalnolix.adouble.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class DhImageView extends AppCompatImageView {

    private ValueAnimator mAnim;
    private Paint paint; // 画笔
    private Paint mTextPaint; // 标题画笔对象
    /**
     * Needle angle in degrees; setPostion only starts an animation, and the animator's update
     * listener is what actually changes this value.
     */
    public int postion = 0;
    /**
     * Label text shown with "hz" appended; setInfo replaces it and redraws.
     */
    public String info = "0";


    public DhImageView(Context context) {
        super(context);
        init();
    }

    public DhImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DhImageView(Context context, AttributeSet attrs,
                       int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Shared needle paint; a new gradient shader is set on it at every draw.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        // 初始化画笔信息
        mTextPaint = new Paint();
        mTextPaint.setColor(Color.WHITE); // 字体画笔颜色
        mTextPaint.setTextAlign(Paint.Align.CENTER); // 居中对齐
        mTextPaint.setTextSize(45); // 字体大小
        mTextPaint.setAntiAlias(true);
    }


    /**
     * Cancels any running animation and then animates from the current angle, so rapid calls
     * continue from wherever the last animation stopped, e.g. 30 then 90 sweeps 30→90 over 20 ms.
     */
    public void setPostion(int postion) {
        closeAnimation();
       startAnimation(this.postion, postion);
    }

    /**
     * 开启动画
     */
    private void startAnimation(float start, float end) {
        if (mAnim != null) {
            if (mAnim.isRunning() || mAnim.isStarted()) {
                mAnim.cancel();
                mAnim.removeAllUpdateListeners();
                clearAnimation();
            }
        }
        mAnim = ValueAnimator.ofFloat(start, end);
        mAnim.setDuration(20);
        mAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) mAnim.getAnimatedValue();
                // Values above 180 are skipped, so animating 170→200 leaves the needle at its last
                // value at or below 180.
                if (value>180){
                    return;
                }
                // Truncated to whole degrees before redrawing.
                DhImageView.this.postion = (int) value;
                invalidate();
            }
        });
        mAnim.start();
    }

    /** 取消动画 */
    public void closeAnimation() {
        if (mAnim != null) {
            mAnim.cancel();
            mAnim.removeAllUpdateListeners();
        }
    }

    public void setInfo(String string) {
        info = string;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawPoints(canvas);
    }

    public void drawPoints(Canvas canvas) {
        // Radius is half the width, using integer division before conversion to float.
        float r = getWidth() / 2; // 半径
        int circleXpoint = getWidth() / 2; // 圆心的x坐标
        int circleYpoint = (getHeight() - 220); // 圆心的y坐标
        // 设置渐变色
        LinearGradient lg = null;
        canvas.save();
        /*
         * Math.toRadians(a)：将角度 转换为弧度
         *
         * circleXpoint + cos * r * 0.7 ：换算到屏幕的横坐标
         *
         * circleYpoint + sin * r * 0.7 ：换算到屏幕的纵坐标
         *
         * */
        int a =postion* 180 / 180;
            // Both x and y use radius r. Example: a 400×600 view
            // gives pivot (200, 380); at 90° the tip is (200, 520). The -180° rotation then draws
            // it at (200, 240).
            int find = (int) (circleXpoint
                    + r * Math.cos(Math.toRadians(a)) * 0.70f);
            int find2 = (int) (circleYpoint
                    + r * Math.sin(Math.toRadians(a)) * 0.70f);
            canvas.save();
            // The gradient runs from the pivot to the needle tip; with REPEAT it tiles past the
            // tip.
            lg = new LinearGradient((float) circleXpoint, (float) circleYpoint,
                    (float) find, (float) find2, new int[] { 0x00000000,0x000000,
                    0xffffffff }, null, Shader.TileMode.REPEAT);
            paint.setShader(lg);
            paint.setStrokeWidth(8f);
            // Rotating -180° around the pivot mirrors the needle through the pivot: with width 400
            // at 0°, the computed tip (340, cy) is drawn at (60, cy), so 0° points left and 180°
            // points right.
            canvas.rotate(-180f, circleXpoint, circleYpoint);
            canvas.drawLine((float) circleXpoint, (float) circleYpoint,
                    (float) find, (float) find2, paint);
            canvas.restore();
        // 保存当前状态
        canvas.save();
        // 文本绘制区域
        RectF rect = new RectF();
        // Only the centre of this rect is used. For a 400×600 view, centerX is 200 and centerY is
        // (657 + 300) / 2 = 478.5.
        rect.left = getMeasuredWidth() / 2 - 129;
        rect.top = getMeasuredHeight() / 2 + 387 - 30;
        rect.right = getMeasuredWidth() / 2 + 129 ;
        rect.bottom = getMeasuredHeight() / 2 ;

        int y = (getMeasuredHeight() / 2) / 2;
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        // Offset from the vertical centre to the baseline, so the text is vertically centred on
        // the rect's centerY.
        float mTextBaseY = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
        float baseLineTop = mTextBaseY + rect.centerY();

        String text = info + "hz";
        canvas.drawText(text, rect.centerX(), baseLineTop, mTextPaint);
        canvas.restore();
    }

}

/*
 * Draws two white filled pie wedges over the image, each from a start angle and a sweep in degrees
 * set through setAngle or setAngle2. Each setter cancels its own animator and starts a 100 ms
 * ValueAnimator. The update callback stores the requested angles, not the interpolated value, and
 * redraws, so a wedge moves straight to its new position. Both wedges share one oval whose bounds
 * come from the measured size plus fixed pixel offsets. setTriangle builds a path chosen by type
 * from imageWidth, imageHeight and triangleHeight, and resizeBitmap stretches a bitmap to
 * imageWidth by imageHeight.
 */
package com.dalnolix.adouble.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The type Lean view.
 */
public class TiltView extends AppCompatImageView {

    /**
     * Rebuilt by each setTriangle call.
     */
    private Path path;
    /**
     * drawPoints creates its own paint, so neither of these affects the wedges.
     */
    private Paint paint,mTextPaint;
    /**
     * mAnim drives the first wedge and mAnim2 the second; each is replaced on every setter call.
     */
    private ValueAnimator mAnim,mAnim2;

    /**
     * Selects the path shape in setTriangle; the values 1 to 5 each give a shape, and any other
     * value leaves the path empty.
     */
    private int type;
    private int triangleHeight;
    private int imageWidth;
    private int imageHeight;

    /**
     * The first wedge's start angle and sweep in degrees, passed straight to drawArc; 180 points
     * to nine o'clock.
     */
    private float stpt=180;
    private float endpt=0;

    /**
     * The same pair for the second wedge.
     */
    private float stpt2=180;
    private float endpt2=0;
    /**
     * Pi / 18 radians, which is 10 degrees.
     */
    private final double angle = Math.PI /18;

    /**
     * @param context context：上下文对象;Context即上下文对象。它是一个抽象类，
     *                该类的实现类在Android中是ContextImpl类。
     *                通过Context，应用程序可以访问和操作应用程序相关的资源（包括应用程序所对应的包、资源文件等）。
     * @param attrs   attrs：该参数用以获取应用为自定义View定义的各属性值；
     *                AttributeSet类似的xml文件，是用于存放属性的集合。
     * @param defStyleAttr defStyleAttr：指明View的默认Style属性；
     *                     比如它的某个属性没有在构造View时设置默认值，那么会到defStyle中获取，没有的话获取取默认值。
     *                     后面两个参数可以不传。前两个参数必须要传的。
     */
    public TiltView(Context context, AttributeSet attrs, int defStyleAttr) {
        //defStyleAttr：该参数和attr匹配的参数提供了获取自定义属性的方法。
        // 一般会进行自定义属性TypedArray，把未定义属性提供到attrs中，实现从xml中自定义参数。
        super(context, attrs, defStyleAttr);
        init();
    }

    public TiltView(Context context) {
        // Chains through the other constructors, which already call init, so init runs three times
        // here; each run only rebuilds the two paints.
        this(context, null);
        init();
    }

    public TiltView(Context context, AttributeSet attrs) {
        // The three-argument constructor has already run init, so this is a second run.
        this(context, attrs, 0);
        init();
    }

    private void init(){
        //Paint 图像样式对象
        //
        //Paint最重要的作用是给图形打造华丽的外表。有了Paint我们就可以给图形完美的设置颜色，添加效果。
        //
        //这些效果包括，图形轮廓颜色，轮廓类型，风格，种类（这个你要细心体会），文本的字体，大小等等

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);//初始化,抗锯齿效果。
        //设置圆圈画笔的颜色
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);

        mTextPaint = new Paint();//初始化画笔
        mTextPaint.setColor(Color.WHITE);//这是画笔的颜色
        mTextPaint.setTextAlign(Paint.Align.CENTER);//是文本水平居中对齐，

        //如果不设置，默认是居左对齐的
        mTextPaint.setTextSize(45);//设置画笔字体大小
        mTextPaint.setAntiAlias(true);//设置画笔抗锯齿

    }

    /**
     * The second argument is used by drawArc as the sweep, not as an end angle: setAngle(180, 45)
     * draws from nine o'clock 45 degrees clockwise.
     */
    public void setAngle(float st,float end){
        closeAnimation();
        startAnimation(st,end);
    }

    public void setAngle2(float st,float end){
        closeAnimation2();
        startAnimation2(st,end);
    }

    /**
     * 开始动画
     * ValueAnimator是一个动画引擎类，与ViewPropertyAnimator不同，ViewPropertyAnimator只能用作View对象的动画，详自己了解。
     * ValueAnimator主要有两部分:
     * 1. ValueAnimator负责计算各个动画点的值;
     * 2. ValueAnimator为了计算准确，并不是简单的通过起始点与结束点之间的差值计算每个动画点的值，它管理TimeInterpolator与TypeEvaluator两个接口;
     * TimeInterpolator主要用于根据流逝的时间计算当前的进度。
     * TypeEvaluator主要是用来根据计算出来的进度去计算当前进度对应的Value。
     */
    private void startAnimation(float st,float end){
        if (mAnim != null && (mAnim.isRunning() || mAnim.isStarted())) {
            mAnim.cancel();
            // Removing the listeners keeps a cancelled animator from writing its older angles
            // back.
            mAnim.removeAllUpdateListeners();//取消所有监听事件
            this.clearAnimation();//清除动画
        }
        //startAngle,sweepAngle
        //绘制弧形的起始角度跟扫过的角度（Android中以三点钟方向为 0 度，顺时针增加。）
        mAnim = ValueAnimator.ofFloat(st, end);
        //时长
        mAnim.setDuration(100);
        //注册监听器，用来处理onAnimationUpdate回调
        mAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The captured targets are stored on every frame, so after the first update
                // neither the animated value nor the 100 ms duration changes what is drawn.
                stpt=st;
                endpt=end;
                invalidate();//重绘
            }
        });
        mAnim.start();
    }

    /**
     * 開始動畫
     */
    private void startAnimation2(float st,float end){
        // Same flow as startAnimation, writing the second wedge's fields.
        if (mAnim2 != null && (mAnim2.isRunning() || mAnim2.isStarted())) {
            mAnim2.cancel();
            mAnim2.removeAllUpdateListeners();
            this.clearAnimation();
        }
        mAnim2 = ValueAnimator.ofFloat(st, end);
        mAnim2.setDuration(100);
        mAnim2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                stpt2=st;
                endpt2=end;
                invalidate();
            }
        });
        mAnim2.start();
    }

    /**
     * 關閉動畫
     */
    public void closeAnimation(){
        // The stored angles are left as they are, so the wedge stays drawn at its last values.
        if (mAnim!=null) {
            mAnim.cancel();
            mAnim.removeAllUpdateListeners();
        }
    }
    /**
     * 关闭
     */
    public void closeAnimation2(){
        if (mAnim2!=null) {
            mAnim2.cancel();
            mAnim2.removeAllUpdateListeners();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image is drawn first, so the wedges cover it.
        super.onDraw(canvas);
        //绘图开始
        drawPoints(canvas);
    }

    /**
     * 绘制扇形
     * @param canvas 画布
     */
    public void drawPoints(Canvas canvas) {
        RectF oval = new RectF();
        // Fixed pixel offsets: the oval extends 30 px left and 50 px right of the view, and runs
        // from 218 px down to 275 px below the bottom edge. Example: a 400 by 300 view gives (-30,
        // 218, 450, 575), centered at (210, 396.5), which is below the view's bottom edge.
        oval.left = -30;
        oval.top = 218;
        oval.right = getMeasuredWidth()+50;
        oval.bottom = getMeasuredHeight()+275;
            // A new default paint each frame; its default FILL style, together with useCenter true
            // below, makes each wedge a filled pie slice.
            Paint p = new Paint();
            p.setColor(Color.WHITE);
        canvas.save();
        canvas.drawArc(oval, stpt, endpt, true, p);
        canvas.drawArc(oval, stpt2, endpt2, true, p);
        canvas.restore();

    }

    /**
     * 按 type 设置路径
     */
    private void setTriangle() {
        // A fresh path on every call; an unknown type falls to the default and leaves it empty.
        path = new Path();
        switch (type) {

            // Type 5 is the top-left corner triangle (0,0), (width,0), (0,triangleHeight); type 4
            // below mirrors it to the top-right, and type 1 lies along the bottom edge with its
            // tall side at the right.
            case 5:
                path.moveTo(0, 0);//起点
                path.lineTo(imageWidth, 0);
                path.lineTo(0, triangleHeight);
                path.lineTo(0, 0);
                break;
            // Types 2 and 3 trace a top and a bottom triangle joined along one side edge: type 2
            // along the left edge, type 3 along the right.
            case 2:
                path.moveTo(0, triangleHeight);//起点
                path.lineTo(imageWidth, 0);
                path.lineTo(0, 0);
                path.lineTo(0, imageHeight);
                path.lineTo(imageWidth, imageHeight);
                path.lineTo(0, imageHeight - triangleHeight);
                break;
            case 1:
                path.moveTo(0, imageHeight);//起点
                path.lineTo(imageWidth, imageHeight);
                path.lineTo(imageWidth, imageHeight - triangleHeight);
                path.lineTo(0, imageHeight);
                break;
            case 3:
                path.moveTo(imageWidth, triangleHeight);//起点
                path.lineTo(0, 0);
                path.lineTo(imageWidth, 0);
                path.lineTo(imageWidth, imageHeight);
                path.lineTo(0, imageHeight);
                path.lineTo(imageWidth, imageHeight - triangleHeight);
                break;
            case 4:
                path.moveTo(0, 0);//起点
                path.lineTo(imageWidth, 0);
                path.lineTo(imageWidth, triangleHeight);
                path.lineTo(0, 0);
                break;
            default:
                break;
        }
    }

    private Bitmap resizeBitmap(Bitmap bitmap) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int scaleWidth = imageWidth;
        int scaleHeight = imageHeight;
        Matrix matrix = new Matrix();
        // Width and height scale independently, so the aspect ratio is not kept: a 200 by 100
        // bitmap with a 400 by 300 target scales by 2 and 3.
        matrix.postScale(((float) scaleWidth) / bitmapWidth, ((float) scaleHeight) / bitmapHeight);
        // Returns the result of createBitmap with that matrix and filtering on; the parameter is
        // only reassigned locally.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
        return bitmap;
    }
}

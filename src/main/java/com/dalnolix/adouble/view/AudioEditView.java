/*
 * Holds three x positions in pixels: the start thumb, the end thumb and a cursor, with moveTo
 * keeping start ≤ cursor ≤ end inside [left(), right()]. Times map linearly from that pixel span
 * onto 0..mDuration ms, and info() packs both into a ScrollInfo for the listener. A touch chooses
 * its target on DOWN and moves it on MOVE. Moving a thumb reports onScrollThumb, and moving the
 * cursor reports onScrollCursor.
 */
package com.dalnolix.adouble.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 音频裁剪条: 左右两个滑块选起止时间, 中间一条游标表示播放位置. 拖滑块回调 onScrollThumb, 拖游标回调 onScrollCursor;
 * setDuration 复位滑块和播放中游标走到右滑块时也回调 onScrollThumb(后者此时 indexPx == endPx).
 */
public class AudioEditView extends View {

    public interface OnScrollListener {
        void onScrollThumb(ScrollInfo scrollInfo);

        void onScrollCursor(ScrollInfo scrollInfo);
    }

    /**
     * 滑块与游标的位置(px)和对应时间(ms)
     */
    public static class ScrollInfo {
        private final int startPx, endPx, indexPx;
        private final int startTime, endTime, indexTime;

        ScrollInfo(int startPx, int endPx, int indexPx, int startTime, int endTime, int indexTime) {
            this.startPx = startPx;
            this.endPx = endPx;
            this.indexPx = indexPx;
            this.startTime = startTime;
            this.endTime = endTime;
            this.indexTime = indexTime;
        }

        public int getStartPx() {
            return startPx;
        }

        public int getEndPx() {
            return endPx;
        }

        public int getIndexPx() {
            return indexPx;
        }

        public int getStartTime() {
            return startTime;
        }

        public int getEndTime() {
            return endTime;
        }

        public int getIndexTime() {
            return indexTime;
        }
    }

    /**
     * NONE, START, END and CURSOR are the drag targets chosen on ACTION_DOWN.
     */
    private static final int NONE = 0, START = 1, END = 2, CURSOR = 3;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mThumbWidth;
    private int mDuration;
    /**
     * mEndPx of -1 means the end has not been placed yet, and endPx() then falls back to right().
     */
    private int mStartPx, mEndPx = -1, mIndexPx;
    private int mDragging = NONE;
    private OnScrollListener mListener;

    public AudioEditView(Context context) {
        this(context, null);
    }

    public AudioEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mThumbWidth = 12 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mListener = listener;
    }

    /**
     * 音频总时长(ms); 滑块复位到两端, 并以 onScrollThumb 报告这整段(尺寸变化时也如此)
     */
    public void setDuration(int duration) {
        mDuration = duration;
        mStartPx = left();
        mEndPx = right();
        mIndexPx = mStartPx;
        invalidate();
        if (mListener != null) {
            mListener.onScrollThumb(info());
        }
    }

    /**
     * 播放进度(ms)推进游标; 到达右滑块时回调 onScrollThumb
     */
    public void updateCursor(int time) {
        // For example, with a duration of 10000 and left/right at 36/1036, time 2500 maps to 36 +
        // 250 = 286. The result is kept between the thumbs.
        mIndexPx = Math.max(mStartPx, Math.min(endPx(), timeToPx(time)));
        invalidate();
        // Past the end the cursor is clamped onto endPx, so this fires on every update while it
        // stays there.
        if (mIndexPx == endPx() && mListener != null) {
            mListener.onScrollThumb(info());
        }
    }

    private int left() {
        return getPaddingLeft() + (int) mThumbWidth;
    }

    private int right() {
        return getWidth() - getPaddingRight() - (int) mThumbWidth;
    }

    private int endPx() {
        return mEndPx < 0 ? right() : mEndPx;
    }

    private int timeToPx(int time) {
        // The multiply is done in long so that time times width can't overflow an int. A duration
        // of 0 or less maps to left().
        return mDuration <= 0 ? left() : left() + (int) ((long) time * (right() - left()) / mDuration);
    }

    private int pxToTime(int px) {
        // This inverts timeToPx and truncates: 286 px gives 250 * 10000 / 1000 = 2500 ms. A view
        // with no width gives 0.
        return right() <= left() ? 0 : (int) ((long) (px - left()) * mDuration / (right() - left()));
    }

    private ScrollInfo info() {
        return new ScrollInfo(mStartPx, endPx(), mIndexPx, pxToTime(mStartPx), pxToTime(endPx()), pxToTime(mIndexPx));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 布局前设的时长: 有了尺寸再报告一次这整段的真实两端
        setDuration(mDuration);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int h = getHeight();
        // The same red at low alpha fills the selected span.
        mPaint.setColor(Color.parseColor("#33E60012"));
        canvas.drawRect(mStartPx, 0, endPx(), h, mPaint);
        mPaint.setColor(Color.parseColor("#E60012"));
        // The thumbs are drawn outside the selection, left of mStartPx and right of endPx. This is
        // why left() and right() are inset by one thumb width.
        canvas.drawRect(mStartPx - mThumbWidth, 0, mStartPx, h, mPaint);
        canvas.drawRect(endPx(), 0, endPx() + mThumbWidth, h, mPaint);
        mPaint.setColor(Color.WHITE);
        canvas.drawRect(mIndexPx - 1, 0, mIndexPx + 1, h, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A DOWN within two thumb widths of a thumb's centre grabs that thumb, and the
                // start thumb is checked first when the two overlap. Any other DOWN moves the
                // cursor straight to the touch.
                if (Math.abs(x - (mStartPx - mThumbWidth / 2)) <= mThumbWidth * 2) {
                    mDragging = START;
                } else if (Math.abs(x - (endPx() + mThumbWidth / 2)) <= mThumbWidth * 2) {
                    mDragging = END;
                } else {
                    mDragging = CURSOR;
                }
                // Stops a parent from taking over the gesture while a thumb or the cursor is being
                // dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                moveTo(x);
                break;
            case MotionEvent.ACTION_MOVE:
                moveTo(x);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = NONE;
                break;
        }
        return true;
    }

    private void moveTo(int x) {
        if (mDragging == START) {
            // The start thumb stays between left() and the end thumb, and it pushes the cursor
            // along if it passes it.
            mStartPx = Math.max(left(), Math.min(endPx(), x));
            mIndexPx = Math.max(mIndexPx, mStartPx);
        } else if (mDragging == END) {
            // The end thumb stays between the start thumb and right(), and it pulls the cursor
            // back if it passes it.
            mEndPx = Math.max(mStartPx, Math.min(right(), x));
            mIndexPx = Math.min(mIndexPx, mEndPx);
        } else if (mDragging == CURSOR) {
            mIndexPx = Math.max(mStartPx, Math.min(endPx(), x));
        } else {
            // With no target set (after UP or CANCEL), moves change nothing and report nothing.
            return;
        }
        invalidate();
        if (mListener != null) {
            if (mDragging == CURSOR) {
                mListener.onScrollCursor(info());
            } else {
                mListener.onScrollThumb(info());
            }
        }
    }
}

/*
 * Scrolls the list by itself by reposting one Runnable each frame while a running flag is set;
 * start and stop switch both the flag and the pending post, and detaching from the window stops
 * it.
 */
package com.dalnolix.adouble.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 自动滚动的列表(曲谱): start 后每帧滚动几个像素, stop 停止.
 */
public class AutoPollRecyclerView extends RecyclerView {

    private static final long FRAME_DELAY = 16;
    private static final int STEP = 2;
    private boolean running;

    private final Runnable autoPollTask = new Runnable() {
        @Override
        public void run() {
            if (running) {
                // Moves 2 px on both axes per tick; at a 16 ms delay that is at most about 125 px
                // per second each way.
                scrollBy(STEP, STEP);
                postDelayed(this, FRAME_DELAY);
            }
        }
    };

    public AutoPollRecyclerView(Context context) {
        super(context);
    }

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Clears any pending task first, so repeated start calls never leave two tasks posting and
        // doubling the speed.
        stop();
        running = true;
        postDelayed(autoPollTask, FRAME_DELAY);
    }

    public void stop() {
        running = false;
        removeCallbacks(autoPollTask);
    }

    /**
     * RecyclerView不支持绝对位置滚动, 这里换算成相对当前偏移的滚动.
     */
    @Override
    public void scrollTo(int x, int y) {
        // Example: with offsets (0, 100), scrollTo(0, 300) becomes scrollBy(0, 200).
        scrollBy(x - computeHorizontalScrollOffset(), y - computeVerticalScrollOffset());
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}

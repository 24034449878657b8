/*
 * Shows loop slots with a number, an add button and a progress bar. A playing slot's bar is driven
 * by a TimerTask on one Timer shared by the whole adapter. Each bind cancels the task an earlier
 * bind left on the bar; if the item is playing, it then schedules a new task that counts the
 * item's progress up to max and reports completion through IListener. setMax derives max from a
 * score, and stopTimer cancels the shared Timer.
 */
package com.dalnolix.adouble.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.bean.LoopBean;

import java.util.Timer;
import java.util.TimerTask;

public class NewLoopAdapter extends BaseQuickAdapter<LoopBean, BaseViewHolder> {


    public interface IListener {
        /**
         * isFinished is true when sent from the task. The position is the adapter position
         * captured when the row was bound.
         */
        void callBack(Boolean isFinished, int position);
    }

    public interface MeterNumListener {
        void callBack();
    }

    IListener listener;
    MeterNumListener meterNumListener;
    /**
     * Created lazily by startTimer and dropped by stopTimer; every playing row shares it.
     */
    Timer timer;
    /**
     * Number of ticks in a full pass. At 50 ms per tick, the default of 24 lasts about 1.2
     * seconds.
     */
    int max = 24;

    public NewLoopAdapter(IListener listener, MeterNumListener meterNumListener) {
        super(R.layout.item_loop_list);
        this.listener = listener;
        this.meterNumListener = meterNumListener;
    }


    @Override
    protected void convert(BaseViewHolder holder, LoopBean item) {

        int adapterPosition = holder.getAdapterPosition();
        TextView tv_loop_number = holder.getView(R.id.tv_loop_number);
        ProgressBar loop_progress = holder.getView(R.id.loop_progress);
        ImageView iv_loop_add = holder.getView(R.id.iv_loop_add);
        LinearLayout ll_add = holder.getView(R.id.ll_add);
        // The running task is kept in the bar's tag so that a later bind of the same holder can
        // cancel it. Without this, a recycled bar would be updated by tasks for two items.
        Object oldTask = loop_progress.getTag(R.id.loop_progress);
        if (oldTask instanceof TimerTask) {
            ((TimerTask) oldTask).cancel();
            loop_progress.setTag(R.id.loop_progress, null);
        }
        loop_progress.setMax(max);
        loop_progress.setProgress(0);
        // The shown number is the item's base number offset by its adapter position; for example,
        // base 1 at position 2 shows 3.
        int i = item.getNumber() + adapterPosition;
        tv_loop_number.setText(String.valueOf(i));

        if (item.isShowProgress()) {
            loop_progress.setVisibility(View.VISIBLE);
        } else {
            loop_progress.setVisibility(View.GONE);
        }
        if (item.isShowAdd()) {
            iv_loop_add.setVisibility(View.VISIBLE);
        } else {
            iv_loop_add.setVisibility(View.GONE);
        }

        ll_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                meterNumListener.callBack();
            }
        });
        // startTimer() runs first under the lock, because scheduling on a null or cancelled Timer throws.
        if (item.isPlaying() && !item.isShowAdd()) {
            // advance the progress bar every 50 ms until it reaches max
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    // Progress lives on the item, not the bar, so a rebind resumes from the item's
                    // count. The bar is updated before the check, so completion fires on the tick
                    // that reads max: starting from 0 with max 24, that is the 25th tick.
                    int progress = item.getProgress();
                    loop_progress.setProgress(progress);
                    item.setProgress(progress + 1);
                    if (progress >= max) {
                        item.setPlaying(false);
                        // Cancelling the shared Timer stops every task scheduled on it, not only
                        // this row's. The next playing bind creates a fresh Timer.
                        stopTimer();
                        listener.callBack(true, adapterPosition);
                    }
                }
            };
            loop_progress.setTag(R.id.loop_progress, task);
            synchronized (this) {
                startTimer();
                timer.schedule(task, 0, 50);
            }
        } else {
            // A finished item shows a full bar; any other non-playing item shows an empty one.
            if (item.getProgress() >= max) {
                loop_progress.setProgress(max);
            } else {
                loop_progress.setProgress(0);
            }
        }
    }

    /**
     * Uses the same lock as the scheduling block in convert, so the timer cannot be cancelled
     * between startTimer and schedule.
     */
    public synchronized void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public synchronized void startTimer() {
        if (timer == null)
            timer = new Timer();
    }

    public void setMax(int score, double beat) {
        if (score == 0)
            return;
        // Uses integer arithmetic: a score of 300 gives 1200 / 50 = 24. A zero score keeps the
        // current max.
        max = Math.round((score * 4 / 50));
    }
}

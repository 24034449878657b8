package com.dalnolix.adouble.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.bean.LoopBean;

/**
 * Bar rows of the phone looper. Each progress row spans its bar's time window (startTime to
 * endTime, in ms of the drum MIDI), so LoopActivity can set the elapsed time straight into
 * loop_progress; the beats of a bar are numbered under it. The add slot opens the bar-count picker.
 */
public class LoopAdapter extends BaseQuickAdapter<LoopBean, BaseViewHolder> {

    public interface IListener {
        void callBack(Boolean isAdd, int position);
    }

    public interface MeterNumListener {
        void callBack();
    }

    Context context;
    IListener listener;
    MeterNumListener meterNumListener;
    /**
     * Beats per bar: 4 until a 3/4, 3/8 or 6/8 rhythm is picked.
     */
    int itemNum = 4;
    /**
     * Length of one bar in ms, used while a row has no time window yet. 600 ms per beat is 100 BPM.
     */
    int max = 600 * 4;

    public LoopAdapter(Context context, IListener listener, MeterNumListener meterNumListener) {
        super(R.layout.item_loop);
        this.context = context;
        this.listener = listener;
        this.meterNumListener = meterNumListener;
    }

    public void setItemNum(int itemNum) {
        this.itemNum = itemNum;
    }

    /**
     * ptime is the length of one beat in ms at the given BPM.
     */
    public void setMax(int ptime, int bpm) {
        max = ptime * itemNum;
    }

    @Override
    protected void convert(BaseViewHolder holder, LoopBean item) {
        int position = holder.getAdapterPosition();
        TextView tv_loop_number = holder.getView(R.id.tv_loop_number);
        ProgressBar loop_progress = holder.getView(R.id.loop_progress);
        ImageView iv_loop_add = holder.getView(R.id.iv_loop_add);
        LinearLayout ll_add = holder.getView(R.id.ll_add);
        LinearLayout show_meter_container = holder.getView(R.id.show_meter_container);

        tv_loop_number.setText(String.valueOf(position + 1));
        tv_loop_number.setTextColor(context.getResources().getColor(item.isPlaying() ? R.color.red_cc : R.color.white));

        show_meter_container.removeAllViews();
        if (item.isShowProgress()) {
            loop_progress.setVisibility(View.VISIBLE);
            show_meter_container.setVisibility(View.VISIBLE);
            // setMin and setMax clamp against each other, so the old window is cleared first.
            loop_progress.setMin(0);
            loop_progress.setMax(item.getEndTime() > item.getStartTime() ? item.getEndTime() : item.getStartTime() + max);
            loop_progress.setMin(item.getStartTime());
            loop_progress.setProgress(item.getProgress());
            for (int i = 1; i <= itemNum; i++) {
                TextView beat = new TextView(context);
                beat.setText(String.valueOf(i));
                beat.setGravity(Gravity.CENTER);
                beat.setTextColor(context.getResources().getColor(R.color.white));
                show_meter_container.addView(beat, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
        } else {
            loop_progress.setVisibility(View.GONE);
            show_meter_container.setVisibility(View.GONE);
        }

        if (item.isShowAdd()) {
            iv_loop_add.setVisibility(View.VISIBLE);
            ll_add.setOnClickListener(v -> meterNumListener.callBack());
        } else {
            iv_loop_add.setVisibility(View.GONE);
            ll_add.setOnClickListener(null);
        }
        holder.itemView.setOnClickListener(v -> listener.callBack(item.isShowAdd(), holder.getAdapterPosition()));
    }
}

/*
 * Binds the adjustable controls of one pedal (CustomBean.PedalsBean.ControlsBean) to rows with a
 * name, a SeekBar, and labels for the minimum, maximum and current value. Dragging updates the
 * value text as the bar moves. Only when the drag ends is the new value sent through IListen and
 * written back into the item, so a later bind shows the last released value. With change set to 1,
 * rows past the third are hidden.
 */
package com.dalnolix.adouble.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.bean.CustomBean;

public class CustomAdapter extends BaseQuickAdapter<CustomBean.PedalsBean.ControlsBean, BaseViewHolder> {
    IListen listen;
    int change;  // 1: only the first three controls are shown

    public CustomAdapter(IListen listen, int change) {
        super(R.layout.item_custom_progress);
        this.listen = listen;
        this.change = change;
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomBean.PedalsBean.ControlsBean item) {
        TextView light_text = helper.getView(R.id.custom_name);
        TextView custom_value = helper.getView(R.id.custom_value);

        LinearLayout ll_item = helper.getView(R.id.ll_item);

        TextView tv_min = helper.getView(R.id.tv_min);
        TextView tv_max = helper.getView(R.id.tv_max);

        int adapterPosition = helper.getAdapterPosition();
        // When change is not 1, visibility is left as the layout sets it.
        if (change == 1) {
            if (adapterPosition > 2) {
                ll_item.setVisibility(View.GONE);
            } else {
                ll_item.setVisibility(View.VISIBLE);
            }
        }

        SeekBar custom_seekbar = helper.getView(R.id.custom_seekbar);

        light_text.setText(item.getName());

        tv_min.setText(String.valueOf(item.getMinValue()));
        tv_max.setText(String.valueOf(item.getMaxValue()));

        // The bar's range follows the item. With min 10, max 100 and value 40, the labels read 10,
        // 100 and 40 and the thumb starts at 40. SeekBar.setMin exists only from API level 26.
        custom_seekbar.setMax(item.getMaxValue());
        custom_seekbar.setMin(item.getMinValue());

        custom_seekbar.setProgress(item.getValue());
        custom_value.setText(String.valueOf(item.getValue()));

        // Each bind replaces the bar's listener, so a recycled SeekBar reports only for the item
        // it currently shows.
        custom_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                custom_value.setText(String.valueOf(i));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The position is read when the drag is released rather than at bind, so it
                // reflects the row's current place in the adapter.
                listen.update(helper.getAdapterPosition(), seekBar.getProgress());
                item.setValue(seekBar.getProgress());
            }
        });
    }

    public interface IListen {
        /**
         * Receives the row position and the value the bar was released at.
         */
        void update(int position, int value);
    }

}

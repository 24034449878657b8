/*
 * Lists loop presets with a 1-based number, a style name and a total section count. It highlights
 * the row whose adapter position equals the index set by setIndex. The total comes from getCount,
 * which sums the repeat counts of the preset's loops.
 */
package com.dalnolix.adouble.adapter;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.bean.NewLoopPlayBean;
import com.dalnolix.adouble.bean.PlayLoopBean;

public class PresetDrumAdapter extends BaseQuickAdapter<NewLoopPlayBean, BaseViewHolder> {

    /**
     * Position of the highlighted row. setIndex does not refresh the list, so callers must notify
     * it after a change.
     */
    int index;
    Context context;

    public void setIndex(int index) {
        this.index = index;
    }

    public PresetDrumAdapter(Context context) {
        super(R.layout.item_preset_drum);
        this.context = context;
    }


    /**
     * Returns 0 when the loop list is null; otherwise it sums every loop's count, so loops with
     * counts 2 and 3 give 5.
     */
    public int getCount(NewLoopPlayBean newLoopPlayBean) {
        if (newLoopPlayBean.getPlayLoopBeans() == null) return 0;
        int count = 0;
        for (PlayLoopBean playLoopBean : newLoopPlayBean.getPlayLoopBeans()) {
            count += playLoopBean.getCount();
        }
        return count;
    }

    @Override
    protected void convert(BaseViewHolder holder, NewLoopPlayBean s) {
        RelativeLayout rl_main = holder.getView(R.id.rl_main);
        ShapeTextView tv_now_index = holder.getView(R.id.tv_now_index);
        TextView tv_now_name = holder.getView(R.id.tv_now_name);
        TextView tv_loop_number = holder.getView(R.id.tv_loop_number);

        int position = holder.getAdapterPosition();

        // The row at index gets the preset_unselect background with white count text, and every
        // other row gets preset_select with red_cc text.
        if (position == index) {
            rl_main.setBackgroundResource(R.drawable.preset_unselect);
            tv_loop_number.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            rl_main.setBackgroundResource(R.drawable.preset_select);
            tv_loop_number.setTextColor(context.getResources().getColor(R.color.red_cc));
        }

        tv_now_index.setText(String.valueOf(position + 1));
        // A preset with zero sections shows the fixed name normal instead of its style name.
        if (getCount(s) == 0) {
            tv_now_name.setText("normal");
        } else {
            tv_now_name.setText(s.getStyleName());
        }
        // The count and the sections string are joined with no separator, for example 5 followed
        // directly by the string's text.
        tv_loop_number.setText(getCount(s) + context.getResources().getString(R.string.sections));
    }

}

/*
 * Lists drum pattern entries. Each row shows the entry's name, an end name, and its zero-based
 * position shown one-based in two labels, on a selected or normal background depending on
 * isChooseItem.
 */
package com.dalnolix.adouble.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.bean.DrumItemBean;

public class DrumItemAdapter extends BaseQuickAdapter<DrumItemBean, BaseViewHolder> {

    public DrumItemAdapter() {
        super(R.layout.item_drum);
    }

    @Override
    protected void convert(BaseViewHolder helper, DrumItemBean item) {
        TextView tv_item_round = helper.getView(R.id.tv_item_round);
        TextView tv_item_name = helper.getView(R.id.tv_item_name);
        TextView tv_item_position = helper.getView(R.id.tv_item_position);
        LinearLayout ll_item_drum = helper.getView(R.id.ll_item_drum);
        TextView tv_endName = helper.getView(R.id.tv_endName);

        tv_endName.setText(item.getEndName());

        // Positions start at zero, so an item with position 0 reads "1". String.valueOf keeps
        // setText from treating the int as a string resource id.
        tv_item_round.setText(String.valueOf(item.getPosition() + 1));

        tv_item_name.setText(item.getName());
        tv_item_position.setText(String.valueOf(item.getPosition() + 1));

        // Both branches set a background, so a recycled row never keeps another entry's highlight.
        if (item.isChooseItem()) {
            ll_item_drum.setBackgroundResource(R.drawable.btn_item_drum_shape_select);
        } else {
            ll_item_drum.setBackgroundResource(R.drawable.btn_item_drum_shape_normal);
        }
    }
}

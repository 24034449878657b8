/*
 * Shows a list of integers, each as its number in text, with an add icon visible only on the row
 * at layout position 0.
 */
package com.dalnolix.adouble.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnolix.adouble.R;

public class BlockAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public BlockAdapter() {
        super(R.layout.item_block);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        ImageView iv_loop_add = helper.getView(R.id.iv_loop_add);
        // The layout position is read at bind time, so after an insert or a move the icon belongs
        // to whichever row sits first once rows are bound again.
        int adapterPosition = helper.getLayoutPosition();
        if (adapterPosition == 0) {
            iv_loop_add.setVisibility(View.VISIBLE);
        } else {
            iv_loop_add.setVisibility(View.GONE);
        }

        TextView tv_num = helper.getView(R.id.tv_num);
        tv_num.setText(item + "");
    }
}

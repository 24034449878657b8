package com.dalnolix.adouble.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.bean.DrumGroup;

/**
 * Drum group rows: the group name, with the tick shown on the selected group only.
 */
public class GroupListAapter extends BaseQuickAdapter<DrumGroup, BaseViewHolder> {
    public GroupListAapter() {
        super(R.layout.item_meter);
    }

    @Override
    protected void convert(BaseViewHolder helper, DrumGroup item) {
        TextView tv_meter = helper.getView(R.id.tv_meter);
        ImageView iv_select = helper.getView(R.id.iv_select);
        tv_meter.setText(item.getDroupDrun());
        // Both states are set because recycled rows keep their last visibility.
        iv_select.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
    }
}

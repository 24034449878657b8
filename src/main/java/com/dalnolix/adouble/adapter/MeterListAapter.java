package com.dalnolix.adouble.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnolix.adouble.R;

/**
 * Rhythm rows of one style: the rhythm name followed by the chosen meter, e.g. "POP3(3/4)".
 */
public class MeterListAapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Starts at 4/4, the meter MeterActivity sends until another is picked.
     */
    private String type = "(4/4)";

    public MeterListAapter() {
        super(R.layout.item_meter);
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tv_meter = helper.getView(R.id.tv_meter);
        ImageView iv_select = helper.getView(R.id.iv_select);
        tv_meter.setText(item + type);
        iv_select.setVisibility(View.GONE);
    }
}

/*
 * Binds each booking row: convert fills device, customer name, phone, creation time and problem
 * description from the item, maps its state code to a string resource, then resets the details
 * panel to folded and attaches a header click handler that toggles it. The open or shut state
 * lives only in the panel's visibility, not in the item, so a row comes back folded whenever it is
 * rebound.
 */
package com.dalnolix.adouble.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.bean.HistoricalDataBean;

/**
 * Past service bookings. Each row shows device and state, and the header row folds the details
 * (name, phone, time, description) open and shut.
 */
public class HistoricalDataAdapter extends BaseQuickAdapter<HistoricalDataBean.DataBean, BaseViewHolder> {
    public HistoricalDataAdapter() {
        super(R.layout.item_history_data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoricalDataBean.DataBean item) {
        LinearLayout ll_detail = helper.getView(R.id.ll_detail);
        LinearLayout ll_ti_open = helper.getView(R.id.ll_ti_open);
        TextView tv_open = helper.getView(R.id.tv_open);
        ImageView iv_open = helper.getView(R.id.iv_open);
        TextView history_state = helper.getView(R.id.history_state);

        TextView history_title = helper.getView(R.id.history_title);
        history_title.setText(item.getDeviceName());
        TextView history_name = helper.getView(R.id.history_name);
        history_name.setText(item.getCustomerName());
        TextView history_phone = helper.getView(R.id.history_phone);
        history_phone.setText(item.getPhone());
        TextView history_time = helper.getView(R.id.history_time);
        history_time.setText(item.getCreateTime());
        TextView history_description = helper.getView(R.id.history_description);
        history_description.setText(item.getProblemDescription());

        // Same mapping as the dialogue screen: "0" untreated, "1" being processed, else processed.
        if ("0".equals(item.getState()))
            history_state.setText(mContext.getResources().getString(R.string.untreated));
        else if ("1".equals(item.getState()))
            history_state.setText(mContext.getResources().getString(R.string.being_processed));
        else
            history_state.setText(mContext.getResources().getString(R.string.processed));

        // Rows start folded; a recycled row must not keep another row's open state.
        ll_detail.setVisibility(View.GONE);
        tv_open.setText("展开");
        iv_open.setImageResource(R.mipmap.to_end);
        // The listener is replaced on each bind, so it always refers to this row's views; it reads
        // the panel's current visibility to decide which way to switch.
        ll_ti_open.setOnClickListener(view -> {
            if (ll_detail.getVisibility() == View.VISIBLE) {
                tv_open.setText("展开");
                iv_open.setImageResource(R.mipmap.to_end);
                ll_detail.setVisibility(View.GONE);
            } else {
                // While open, the header reads 收起 with the to_top picture; while folded, it reads
                // 展开 with to_end. These are literal strings, unlike the state label, which comes
                // from resources.
                tv_open.setText("收起");
                iv_open.setImageResource(R.mipmap.to_top);
                ll_detail.setVisibility(View.VISIBLE);
            }
        });
    }
}

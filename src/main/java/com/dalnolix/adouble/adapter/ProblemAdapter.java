/*
 * Shows each problem entry's title in an item_problem row; the adapter adds no click handling of
 * its own.
 */
package com.dalnolix.adouble.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.bean.ProblemBean;

public class ProblemAdapter extends BaseQuickAdapter<ProblemBean.DataBean, BaseViewHolder> {
    public ProblemAdapter() {
        super(R.layout.item_problem);
    }

    @Override
    protected void convert(BaseViewHolder holder, ProblemBean.DataBean s) {

        TextView tv_title = holder.getView(R.id.tv_title);
        tv_title.setText(s.getProblemTitle());
    }
}

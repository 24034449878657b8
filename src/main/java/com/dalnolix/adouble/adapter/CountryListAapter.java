/*
 * Lists countries. Each row shows the country name and an icon, which GlideUtils loads from the
 * item's icon value using the mContext that BaseQuickAdapter provides.
 */
package com.dalnolix.adouble.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.bean.CountryBean;

import util.GlideUtils;

public class CountryListAapter extends BaseQuickAdapter<CountryBean, BaseViewHolder> {
    public CountryListAapter() {
        super(R.layout.item_country_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CountryBean item) {
        TextView tv_country_name = helper.getView(R.id.tv_country_name);
        ImageView iv_country_icon = helper.getView(R.id.iv_country_icon);
        GlideUtils.loadImageView(mContext,item.getCountryIcon(),iv_country_icon);
        tv_country_name.setText(item.getCountryName());
    }
}

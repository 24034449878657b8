/*
 * Binds a style card: a background image loaded through GlideUtils, the style name, and a second
 * label made from the style name plus a fixed suffix.
 */
package com.dalnolix.adouble.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.response.StyleResponse;

import util.GlideUtils;

public class StyleBodyAdapter extends BaseQuickAdapter<StyleResponse.StyleList, BaseViewHolder> {

    public StyleBodyAdapter() {
        super(R.layout.item_style_body);
    }

    @Override
    protected void convert(BaseViewHolder holder, StyleResponse.StyleList styleList) {
        ImageView iv_bg = holder.getView(R.id.iv_bg);
        TextView tv_style = holder.getView(R.id.tv_paly_sing);
        TextView tv_sing_type = holder.getView(R.id.tv_sing_type);
        GlideUtils.loadImageView(mContext, styleList.getStyleImage(), iv_bg);
        tv_style.setText(styleList.getStyleName());
        // The suffix is appended directly, with no separator.
        tv_sing_type.setText(styleList.getStyleName() + "类型");
    }
}

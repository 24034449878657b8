package com.dalnolix.adouble.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.bean.StyleBean;

/**
 * Style and drum lists. The row layout comes from the caller (item_style, item_style_1,
 * item_style_2); rows with an ll_item show the selected entry highlighted.
 */
public class StyleListAapter extends BaseQuickAdapter<StyleBean, BaseViewHolder> {
    public StyleListAapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, StyleBean item) {
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        TextView tv_style = helper.getView(R.id.tv_style);
        LinearLayout ll_item = helper.getView(R.id.ll_item);
        tv_style.setText(item.getTitle());
        // Drum entries carry no icon (0), so their icon view is hidden.
        if (item.getImgIcom() != 0) {
            iv_icon.setVisibility(View.VISIBLE);
            iv_icon.setImageResource(item.getImgIcom());
        } else {
            iv_icon.setVisibility(View.GONE);
        }
        if (ll_item != null) {
            ll_item.setBackgroundResource(item.isSelect() ? R.drawable.btn_item_drum_shape_select : R.drawable.btn_item_drum_shape_normal);
        }
    }
}

/*
 * Shows a list of colors. Each Integer item becomes the solid fill of the row's ShapeLinearLayout
 * background, so the items must be color values, not color resource ids.
 */
package com.dalnolix.adouble.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.dalnolix.adouble.R;

public class ColorAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    private Context context;

    public ColorAdapter() {
        super(R.layout.item_color);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        ShapeLinearLayout sp_ll = helper.getView(R.id.sp_ll);
        sp_ll.getShapeDrawableBuilder().setSolidColor(item).intoBackground();
    }
}

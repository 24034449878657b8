/*
 * Binds each StyleResponse.ImageList entry to an item_image_over card by passing its image value
 * and BaseQuickAdapter's mContext to GlideUtils.loadImageView; nothing else on the row is set.
 */
package com.dalnolix.adouble.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.response.StyleResponse;

import util.GlideUtils;

/**
 * Banner cards of the music library, one picture each, loaded through GlideUtils.
 */
public class LocalDataAdapter extends BaseQuickAdapter<StyleResponse.ImageList, BaseViewHolder> {
    public LocalDataAdapter() {
        super(R.layout.item_image_over);
    }

    @Override
    protected void convert(BaseViewHolder helper, StyleResponse.ImageList item) {
        ImageView ivbg = helper.getView(R.id.ivbg);
        GlideUtils.loadImageView(mContext, item.getImage(), ivbg);
    }
}

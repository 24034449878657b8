/*
 * Binds each EffectDTO to an effect_sort_list_item row. convert, called by BaseQuickAdapter for
 * every bound position, sets the image from getSortPic as a drawable resource id and the label
 * from getEnName.
 */
package com.dalnolix.adouble.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.utils.effect.EffectDTO;

/**
 * Rows of the effect order screen: the effect's sort picture and its name, in list order.
 */
public class EffectSortAdapter extends BaseQuickAdapter<EffectDTO, BaseViewHolder> {
    public EffectSortAdapter() {
        super(R.layout.effect_sort_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, EffectDTO item) {
        ImageView sort_item_img = helper.getView(R.id.sort_item_img);
        TextView sort_item_name = helper.getView(R.id.sort_item_name);
        sort_item_img.setImageResource(item.getSortPic());
        sort_item_name.setText(item.getEnName());
    }
}

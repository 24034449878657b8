/*
 * Lists drum styles. Each row shows the style name and its picture, with a highlighted background
 * when isChoosePosition is true.
 */
package com.dalnolix.adouble.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.bean.DrumStyleBean;

public class DrumStyleAdapter extends BaseQuickAdapter<DrumStyleBean, BaseViewHolder> {
    public DrumStyleAdapter() {
        super(R.layout.item_drum_style);
    }

    @Override
    protected void convert(BaseViewHolder helper, DrumStyleBean item) {
        TextView tv_drum_style = helper.getView(R.id.tv_drum_style);
        ImageView iv_drum_style = helper.getView(R.id.iv_drum_style);
        LinearLayout ll_drum_style = helper.getView(R.id.ll_drum_style);

        tv_drum_style.setText(item.getStyleName());
        // getStyleImage is used as a drawable resource id and set as the view's background, not
        // its image source, so it stretches to fill the view.
        iv_drum_style.setBackgroundResource(item.getStyleImage());

        // Both branches set a background, so a recycled row never keeps the previous style's
        // highlight.
        if (item.isChoosePosition()) {
            ll_drum_style.setBackgroundResource(R.drawable.btn_black_drum_shape);
        } else {
            ll_drum_style.setBackgroundResource(R.drawable.btn_black_drum_shape_normal);
        }
    }
}

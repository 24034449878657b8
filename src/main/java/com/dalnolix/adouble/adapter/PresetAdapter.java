/*
 * Lists preset names, coloring the selected one with red_cc and all others white, using colors
 * from the context passed in.
 */
package com.dalnolix.adouble.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.bean.PresetBean;

public class PresetAdapter extends BaseQuickAdapter<PresetBean, BaseViewHolder> {

    private final Context context;

    public PresetAdapter(Context context) {
        super(R.layout.item_preset);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, PresetBean s) {
        TextView tv_preset_name = holder.getView(R.id.tv_preset_name);
        tv_preset_name.setText(s.getName());
        // Both branches set a color, so a recycled row never keeps a previous row's highlight.
        if (s.isSelect()) {
            tv_preset_name.setTextColor(context.getColor(R.color.red_cc));
        } else {
            tv_preset_name.setTextColor(context.getColor(R.color.white));
        }
    }

}

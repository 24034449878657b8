/*
 * Binds EQEntity rows into item_music_type cells, in one of two modes fixed at construction. With
 * modeType "preset", each row gets a light icon chosen by its position. In any other mode, the
 * first row becomes an add tile, and the first and last rows get an extra outer margin set through
 * setMarginLeft, while middle rows are put back to the captured base margins. Both modes then
 * style the text, background and image from the item's selected flag.
 */
package com.dalnolix.adouble.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.entity.EQEntity;

public class MusicTypeAdapter extends BaseQuickAdapter<EQEntity, BaseViewHolder> {


    /**
     * Fixed at construction. Only the exact string "preset" selects the icon mode; any other
     * value, null included, gives the add-tile layout.
     */
    private String modeType;
    /**
     * Position slot kept for callers through the getter and setter, starting at -1 before one is
     * set.
     */
    private int oldPosition = -1;
    /**
     * Extra offset added outside the base margin in non-preset mode: to the left margin of the
     * first row and to the right margin of the last row. Zero leaves both edges at their base.
     * Example: a base right margin of 8 and a value of 20 give the last row a rightMargin of 28.
     */
    private int marginLeft = 0;

    public String getModeType() {
        return modeType;
    }

    public int getOldPosition() {
        return oldPosition;
    }

    public void setOldPosition(int oldPosition) {
        this.oldPosition = oldPosition;
    }

    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }

    public MusicTypeAdapter(String modeType) {
        super(R.layout.item_music_type);
        this.modeType = modeType;
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        return super.getItemView(layoutResId, parent);
    }

    // 定义默认边距
    private int defaultMarginLeft = -1;

    // 定义默认边距
    private int defaultMarginRight = -1;

    @Override
    protected void convert(BaseViewHolder holder, EQEntity item) {
        TextView tv_type = holder.getView(R.id.tv_type);
        ImageView light = holder.getView(R.id.light);
        LinearLayout ll_bg_type = holder.getView(R.id.ll_bg_type);
        ImageView bg = holder.getView(R.id.bg);
        ImageView add_icon = holder.getView(R.id.add_icon);
        // The layout position drives both the preset icon and which margin branch below applies.
        int position = holder.getLayoutPosition();
        tv_type.setText(item.getName());
        // Hidden by default so that a recycled holder that was the add tile does not keep the
        // icon. Only row 0 in non-preset mode shows it again.
        add_icon.setVisibility(View.GONE);
        if ("preset".equals(modeType)) {
            light.setImageResource(getIconResourceId(position));
        } else {
            if (position == 0) {
                // The add tile shows no name, only the add icon, whatever item sits at position 0.
                tv_type.setText("");
                add_icon.setVisibility(View.VISIBLE);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) ll_bg_type.getLayoutParams();
                // The base margins are read once, from the first edge row that is bound. Later binds
                // add marginLeft to that base, so repeated binds never stack the extra. Example: a
                // base of 8 and marginLeft of 20 give 28 on every bind.
                if (defaultMarginLeft < 0) {
                    defaultMarginLeft = layoutParams.leftMargin;
                }
                layoutParams.leftMargin = defaultMarginLeft + marginLeft;
                if (defaultMarginRight < 0) {
                    defaultMarginRight = layoutParams.rightMargin;
                }
                layoutParams.rightMargin = defaultMarginRight;
                ll_bg_type.setLayoutParams(layoutParams);

            } else if (position == (getItemCount() - 1)) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) ll_bg_type.getLayoutParams();
                if (defaultMarginRight < 0) {
                    defaultMarginRight = layoutParams.rightMargin;
                }
                if (defaultMarginLeft < 0) {
                    defaultMarginLeft = layoutParams.leftMargin;
                }
                // The left margin is reset to its base so that a holder recycled from row 0 loses
                // its extra left offset.
                layoutParams.leftMargin = defaultMarginLeft;
                layoutParams.rightMargin = defaultMarginRight + marginLeft;
                ll_bg_type.setLayoutParams(layoutParams);

            } else {
                // A recycled holder may still carry an edge margin, so the captured bases are
                // restored here. A base that is not yet captured is left as it is.
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) ll_bg_type.getLayoutParams();
                if (defaultMarginLeft >= 0) {
                    layoutParams.leftMargin = defaultMarginLeft;
                }
                if (defaultMarginRight >= 0) {
                    layoutParams.rightMargin = defaultMarginRight;
                }
                ll_bg_type.setLayoutParams(layoutParams);
            }
        }
        // Each branch sets every styled property, so a recycled holder never keeps the other
        // state's colours. The tag records which mipmap is shown, so code holding the view can
        // read the state without comparing drawables.
        if (item.isSelected()) {
            tv_type.setTextColor(mContext.getResources().getColor(R.color.white));
            ll_bg_type.setBackgroundResource(R.drawable.blue_bg_type);
            bg.setImageResource(R.mipmap.preset_selected);
            bg.setTag(R.mipmap.preset_selected);
        } else {
            tv_type.setTextColor(mContext.getResources().getColor(R.color.color86858A));
            ll_bg_type.setBackgroundResource(R.drawable.black_bg_type);
            bg.setImageResource(R.mipmap.preset_default);
            bg.setTag(R.mipmap.preset_default);
        }
    }

    /**
     * Positions 0 to 3 map to light1 to light4. Any later position, such as 7, and any negative
     * one get light5.
     */
    private int getIconResourceId(int position) {
        switch (position) {
            case 0:
                return R.mipmap.light1;
            case 1:
                return R.mipmap.light2;
            case 2:
                return R.mipmap.light3;
            case 3:
                return R.mipmap.light4;
            default:
                return R.mipmap.light5;
        }
    }
}

/*
 * Binds CustomBean presets into numbered device cells. Each row's background cycles through six
 * drawables by position, unless the preset is disabled; a disabled preset gets a seventh drawable
 * and its position is logged. An optional colour list paints a strip for each position, and the
 * number of a selected, enabled row turns red. The mode string, old position and margin passed
 * through the constructor and setters are kept for callers.
 */
package com.dalnolix.adouble.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.bean.CustomBean;
import com.dalnolix.adouble.utils.MyLog;

import java.util.List;

public class NewMusicTypeAdapter extends BaseQuickAdapter<CustomBean, BaseViewHolder> {


    private String modeType;
    private int oldPosition = -1;
    private int marginLeft = 0;

    /**
     * One colour per layout position for the light1 strip; the list may be shorter than the data.
     */
    private List<Integer> colorList; // 颜色列表

    public void setColorList(List<Integer> colorList) {
        this.colorList = colorList;
    }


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

    public NewMusicTypeAdapter(String modeType) {
        super(R.layout.item_new_device);
        this.modeType = modeType;
    }

    /**
     * Cycles every six rows. Example: position 7 gives index 1 and bg_preset2.
     */
    private int getResourceId(int position) {
        int index = position % 6; // 确定颜色在列表中的位置
        switch (index) {
            case 0:
                return R.drawable.bg_preset1;
            case 1:
                return R.drawable.bg_preset2;
            case 2:
                return R.drawable.bg_preset3;
            case 3:
                return R.drawable.bg_preset4;
            case 4:
                return R.drawable.bg_preset5;
            default:
                return R.drawable.bg_preset6;
        }
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        return super.getItemView(layoutResId, parent);
    }

    // 定义默认边距
    private final int defaultMarginLeft = -1;

    // 定义默认边距
    private final int defaultMarginRight = -1;

    @Override
    protected void convert(BaseViewHolder holder, CustomBean item) {
        RelativeLayout bgItem = holder.getView(R.id.bg_item);
        LinearLayout light1 = holder.getView(R.id.light1);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvPosition = holder.getView(R.id.tv_position);
        tvName.setText(item.getPresetName());
        int position = holder.getLayoutPosition();
        // Numbers are 1-based from the layout position, so row 0 shows "1".
        tvPosition.setText(String.valueOf(position + 1));
        try {
            // If this position has no colour, the strip is cleared so a recycled row does not
            // keep another preset's colour.
            if (!(colorList == null || colorList.isEmpty())) {
                try {
                    if (position >= 0 && position < colorList.size()) {
                        int color = colorList.get(position);
                        light1.setBackgroundColor(color);
                    } else {
                        light1.setBackgroundColor(Color.TRANSPARENT);
                    }
                } catch (Exception e) {

                }
            }
            // Enable 0 marks a disabled preset. It gets bg_preset7, and this branch sets no number
            // colour.
            if (item.getEnable() == 0) {
                MyLog.e("adapter:------" + holder.getAdapterPosition());
                bgItem.setBackgroundResource(R.drawable.bg_preset7);

            } else {
                // Enabled presets use the cycling background, so rows 0 and 6 both get bg_preset1.
                bgItem.setBackgroundResource(getResourceId(position));
                // A selected, enabled row shows its number in red; others show it in white.
                if (item.isSelect()) {
                    tvPosition.setTextColor(mContext.getResources().getColor(R.color.red_cc, null));
                } else {
                    tvPosition.setTextColor(mContext.getResources().getColor(R.color.white, null));
                }
            }
        } catch (Exception e) {

        }
        
    }
}

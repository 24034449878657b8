/*
 * Binds CustomBean presets into numbered rows. Each number's stroke is coloured from an optional
 * per-position colour list, and the selected row is outlined in white. onItemMove supports drag
 * reordering: it swaps two entries along with their preset indexes, then tells the RecyclerView to
 * animate the move.
 */
package com.dalnolix.adouble.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.bean.CustomBean;

import java.util.Collections;
import java.util.List;

public class NewAddPresetAdapter extends BaseQuickAdapter<CustomBean, BaseViewHolder> {

    /**
     * Indexed by layout position, one colour per row.
     */
    private List<Integer> colorList; // 颜色列表
    private int oldPosition = -1;

    public NewAddPresetAdapter() {
        super(R.layout.item_new_add_preset);
    }

    public void setColorList(List<Integer> colorList) {
        this.colorList = colorList;
    }
    public int getOldPosition() {
        return oldPosition;
    }

    public void setOldPosition(int oldPosition) {
        this.oldPosition = oldPosition;
    }

    @Override
    protected void convert(BaseViewHolder holder, CustomBean item) {
        ShapeRelativeLayout sllPreset = holder.getView(R.id.sll_preset);
        ShapeTextView stvPresetIndex = holder.getView(R.id.stv_preset_index);
        TextView mTvName = holder.getView(R.id.tv_preset_name);
        mTvName.setText(item.getPresetName());
        int position = holder.getLayoutPosition();
        // Numbers are 1-based from the layout position, so row 0 shows "1".
        stvPresetIndex.setText(String.valueOf(position + 1));
        // With no list set, or an empty one, the number keeps whatever stroke its layout or an
        // earlier bind gave it.
        if (!(colorList == null || colorList.isEmpty())) {
            int color = colorList.get(position);
            stvPresetIndex.getShapeDrawableBuilder().setStrokeColor(color).intoBackground();
        }

        if (item.isSelect()) {
            sllPreset.getShapeDrawableBuilder().setStrokeColor(Color.WHITE).intoBackground();
        } else {
            // Gradient stroke colours are cleared before the transparent stroke is applied, so the
            // unselected outline is not drawn from a leftover gradient.
            sllPreset.getShapeDrawableBuilder().clearStrokeGradientColors();
            sllPreset.getShapeDrawableBuilder().setStrokeColor(Color.TRANSPARENT).intoBackground();
        }

    }

    /**
     * The two index fields are swapped before the list entries, so each item's presetIndex matches
     * the slot it lands in. Example: moving 1 to 2 gives the item at 1 index 2 and the item at 2
     * index 1, then swaps them. Both positions must lie inside getData().
     */
    public void onItemMove(int fromPosition, int toPosition) {
        getData().get(fromPosition).setPresetIndex(toPosition);
        getData().get(toPosition).setPresetIndex(fromPosition);
        Collections.swap(getData(),fromPosition,toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }
}

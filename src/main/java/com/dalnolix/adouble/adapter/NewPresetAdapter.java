/*
 * Binds preset rows that show a 1-based number, a name and a background chosen from the selection
 * and enabled state, and lets rows be reordered. For device type 1 it hides a block of four rows
 * by shrinking them to zero size. It restores the other rows to a size remembered from the first
 * row bound at position 0. setDeviceModel and setColorList only store values that convert reads at
 * bind time, and neither notifies the list, so callers must set them before binding or refresh the
 * list afterwards.
 */
package com.dalnolix.adouble.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.bean.CustomBean;
import com.dalnolix.adouble.utils.MyLog;

import java.util.Collections;
import java.util.List;

public class NewPresetAdapter extends BaseQuickAdapter<CustomBean, BaseViewHolder> {

    private final Activity activity;

    /**
     * Width and height copied from the layout params of the first row bound at position 0. Visible
     * rows are reset to this size after hidden rows were set to 0 by 0.
     */
    int widthPx, heightPx;

    /**
     * With deviceType 1, this picks the hidden block: model 0 hides rows 4 to 7, and any other
     * value hides rows 0 to 3.
     */
    private int deviceModel = 0;
    /**
     * Only the value 1 turns on row hiding; any other value leaves every row at its layout size.
     */
    private int deviceType = 0;

    /**
     * Stroke colors for the number badge, looked up by row position. When the list is non-empty it
     * needs at least as many entries as there are rows, or get(index) throws.
     */
    private List<Integer> colorList;

    public void setColorList(List<Integer> colorList) {
        this.colorList = colorList;
    }

    public void setDeviceModel(int deviceModel, int deviceType) {
        this.deviceModel = deviceModel;
        this.deviceType = deviceType;
        LogUtils.e(deviceModel);
    }

    public NewPresetAdapter(Activity activity) {
        super(R.layout.item_new_preset);
        this.activity = activity;

    }

    /**
     * Makes the size capture in convert run only once, on the first bind of position 0, before any
     * hiding changes that row's params.
     */
    private boolean isFirst = true;

    @Override
    protected void convert(BaseViewHolder holder, CustomBean s) {
        if (holder.getLayoutPosition() == 0 && isFirst) {
            isFirst = false;
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            widthPx = layoutParams.width;
            heightPx = layoutParams.height;
        }
        View view = holder.itemView;
        RelativeLayout sllPreset = holder.getView(R.id.sll_preset);
        ShapeTextView stvPresetIndex = holder.getView(R.id.stv_preset_index);
        TextView tvPresetName = holder.getView(R.id.tv_preset_name);
        tvPresetName.setText(s.getPresetName());
        int index = holder.getLayoutPosition();
        stvPresetIndex.setText(String.valueOf(index + 1));


        if (colorList != null && !colorList.isEmpty()) {
            stvPresetIndex.getShapeDrawableBuilder()
                    .setStrokeColor(colorList.get(index))
                    .intoBackground();
        }
        if (s.isSelect()) {
            sllPreset.setBackgroundResource(R.drawable.custom_bg_solid_select);
        } else {
            sllPreset.setBackgroundResource(R.drawable.custom_bg_solid);
        }
        // This is checked after the selection branch, so a disabled preset shows the disabled
        // background whether it is selected or not.
        if (s.getEnable() == 0) {
            sllPreset.setBackgroundResource(R.drawable.custom_bg_solid_unable);
        }

        MyLog.e("widthPx: " + widthPx);

        if (deviceType == 1) {
            // Hide one group of four presets depending on the device model
            if (deviceModel == 0) {
                // Both branches write the params back, because a recycled view keeps the previous
                // row's zero or full size.
                if (index >= 4 && index <= 7) {
                    view.setVisibility(View.GONE);
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                    layoutParams.height = 0;
                    layoutParams.width = 0;
                    view.setLayoutParams(layoutParams);
                } else {
                    view.setVisibility(View.VISIBLE);
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                    layoutParams.width = widthPx;
                    layoutParams.height = heightPx;
                    view.setLayoutParams(layoutParams);
                }
            } else {
                if (index >= 0 && index <= 3) {
                    view.setVisibility(View.GONE);
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                    layoutParams.height = 0;
                    layoutParams.width = 0;
                    ((RecyclerView.LayoutParams) layoutParams).setMargins(5, 5, 5, 5);
                    view.setLayoutParams(layoutParams);
                } else {
                    view.setVisibility(View.VISIBLE);
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                    layoutParams.width = widthPx;
                    layoutParams.height = heightPx;
                    ((RecyclerView.LayoutParams) layoutParams).setMargins(5, 5, 5, 5);
                    view.setLayoutParams(layoutParams);
                }
            }

        }
    }

    /**
     * Swaps the two presets' presetIndex values before swapping them in the list, so each bean's
     * index matches its new slot. Moving 2 to 5 gives the bean from 2 index 5 and the bean from 5
     * index 2. Only those two entries trade places, so a drag must call this one step at a time to
     * keep order.
     */
    public void onItemMove(int fromPosition, int toPosition) {
        getData().get(fromPosition).setPresetIndex(toPosition);
        getData().get(toPosition).setPresetIndex(fromPosition);
        Collections.swap(getData(), fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }
}

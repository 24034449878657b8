/*
 * Runs a drag from a RecyclerView item to another list. On drop, it overwrites the preset at the
 * drop position with one parsed from the dragged cloud record's JSON. startDrag stores the
 * context, callback and dragged item view in static fields and attaches the source list and holder
 * as the drag's local state. onDragListener, set on target lists, reads these back on drop and
 * restores the hidden item when the drag ends. Each new startDrag overwrites the static fields of
 * the previous one.
 */
package com.dalnolix.adouble.view;

import android.content.Context;
import android.view.DragEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.hjq.toast.ToastUtils;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.adapter.NewCloudAdapter;
import com.dalnolix.adouble.adapter.NewPresetAdapter;
import com.dalnolix.adouble.bean.CloudBean;
import com.dalnolix.adouble.bean.CustomBean;
import com.dalnolix.adouble.utils.VibratorUtils;

import java.util.List;

/**
 * 把云端预设(NewCloudAdapter 的条目)拖到设备预设(NewPresetAdapter)的某个位置上, 替换该位置的预设,
 * 然后以该位置回调 DragListenerCallback(由回调方发给设备). 同一时间只跟踪一次拖动.
 */
public class ReplaceOnDragListener {
    private static Context mContext;
    private static View recycle_item_view;
    private static DragListenerCallback mDragListenerCallback;

    public interface DragListenerCallback {
        void call(int position);
    }

    public static class DragData {
        public RecyclerView recyclerView;
        public RecyclerView.ViewHolder viewHolder;

        public DragData(RecyclerView view, RecyclerView.ViewHolder viewHolder) {
            recyclerView = view;
            this.viewHolder = viewHolder;
        }
    }

    public static void startDrag(Context context, RecyclerView view, RecyclerView.ViewHolder viewHolder, DragListenerCallback dragListenerCallback) {
        mContext = context;
        mDragListenerCallback = dragListenerCallback;
        recycle_item_view = viewHolder.itemView;
        View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(recycle_item_view);
        // With null ClipData, the data travels only as local state, which is read back with
        // getLocalState on drop.
        recycle_item_view.startDrag(null, dragShadowBuilder, new DragData(view, viewHolder), View.DRAG_FLAG_OPAQUE);
        // 拖动时原条目隐藏, 拖动结束时恢复
        recycle_item_view.setAlpha(0);
    }

    public static View.OnDragListener onDragListener = (v, event) -> {
        switch (event.getAction()) {
            case DragEvent.ACTION_DROP:
                handleDragReplace(v, event);
                break;
            case DragEvent.ACTION_DRAG_ENDED:
                // ACTION_DRAG_ENDED reaches each listening view; clearing the field means only the
                // first one restores the item.
                if (recycle_item_view != null) {
                    recycle_item_view.setAlpha(1);
                    recycle_item_view = null;
                }
                break;
        }
        // Returning true for every action, including ACTION_DRAG_STARTED, keeps this view
        // receiving the rest of the drag's events.
        return true;
    };

    /**
     * 用拖入的云端预设替换落点位置的预设
     */
    private static void handleDragReplace(View view, DragEvent event) {
        DragData startingData = (DragData) event.getLocalState();
        // 预设列表里的条目不能拖去替换
        if (startingData.recyclerView.getId() == R.id.rv_music_type || !(view instanceof RecyclerView) || view == startingData.recyclerView) {
            return;
        }
        RecyclerView endingRecyclerView = (RecyclerView) view;
        View endingView = endingRecyclerView.findChildViewUnder(event.getX(), event.getY());
        if (endingView == null) {
            return;
        }
        int startingPosition = startingData.viewHolder.getAdapterPosition();
        int endingPosition = endingRecyclerView.getChildLayoutPosition(endingView);
        // A negative position means RecyclerView has no position for that view, so the drop is
        // skipped.
        if (startingPosition < 0 || endingPosition < 0) {
            return;
        }
        try {
            NewPresetAdapter presetAdapter = (NewPresetAdapter) endingRecyclerView.getAdapter();
            NewCloudAdapter cloudAdapter = (NewCloudAdapter) startingData.recyclerView.getAdapter();
            CloudBean.ResultBean.RecordsBean recordsBean = cloudAdapter.getData().get(startingPosition);
            // A JSON parse error falls into the generic catch below and shows the format toast;
            // adapters of the wrong type are only logged.
            CustomBean customBean = CustomBean.updateCustomBean(GsonUtils.fromJson(recordsBean.getJson(), CustomBean.class));
            // 自己上传的预设保留云端id
            if (SPUtils.getInstance().getString("doubleId").equals(recordsBean.getDoubleId())) {
                customBean.setId(recordsBean.getId());
            }
            List<CustomBean> presets = presetAdapter.getData();
            // Keeps the selection flag of the preset being replaced, so the selected slot stays
            // selected.
            customBean.setSelect(presets.get(endingPosition).isSelect());
            presets.set(endingPosition, customBean);
            presetAdapter.notifyItemChanged(endingPosition);
            // Both rows are redrawn, but the cloud list itself is not changed.
            cloudAdapter.notifyItemChanged(startingPosition);
            new VibratorUtils(mContext).vibrate();
            if (mDragListenerCallback != null) {
                // The callback gets the replaced slot's index, for example 2 for a drop on the
                // third preset.
                mDragListenerCallback.call(endingPosition);
            }
        } catch (ClassCastException e) {
            LogUtils.e(e.getMessage());
        } catch (Exception e) {
            ToastUtils.show("Json格式不正确，请联系开发者或更新至最新版本");
        }
    }
}

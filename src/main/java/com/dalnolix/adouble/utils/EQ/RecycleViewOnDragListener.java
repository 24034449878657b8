/*
 * Static drag-and-drop helpers that let the user reorder EQ entries within a custom list, swap
 * entries between two MusicTypeAdapter lists, or drop an entry on a remove area. startDrag must
 * run first: it stores the dragged row, its background resource and the callback in static fields.
 * It also attaches a DragData as the drag's local state, which every later event reads.
 * onDragListener on the lists drives the remove bar and swaps entries on drop, while
 * onDragRemoveListener deletes the entry on drop. After each change the custom adapter's data goes
 * to EQManager.setCustomEQList, which persists it, and a newly selected entry is sent to the
 * device.
 */
package com.dalnolix.adouble.utils.EQ;

import android.content.Context;
import android.util.Log;
import android.view.DragEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnolix.adouble.R;
import com.dalnolix.adouble.adapter.MusicTypeAdapter;
import com.dalnolix.adouble.ble.InitializedEntity;
import com.dalnolix.adouble.entity.EQEntity;
import com.dalnolix.adouble.utils.VibratorUtils;

import java.util.ArrayList;
import java.util.Locale;

import util.Config;

public class RecycleViewOnDragListener {
    private static final String TAG = "RecycleViewOnDragListener";
    /**
     * This static state is shared across one drag; each startDrag overwrites it.
     */
    private static Context mContext;
    private static View recycle_item_view;
    private static ImageView bg;
    private static int itemImageResource;
    private static InitializedEntity initializedEntity;
    private static EQManager eqManager;
    private static DragListenerCallback mDragListenerCallback;

    /**
     * The bg view's tag must hold an Integer drawable id. It is kept in itemImageResource and
     * restored on ACTION_DRAG_ENDED, while the background shows preset_selected meanwhile.
     */
    public static void startDrag(Context context, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, DragListenerCallback dragListenerCallback) {
        mContext = context;
        initializedEntity = InitializedEntity.getInstance(mContext);
        eqManager = EQManager.getInstance(mContext);
        recycle_item_view = viewHolder.itemView;
        mDragListenerCallback = dragListenerCallback;
        bg = recycle_item_view.findViewById(R.id.bg);
        itemImageResource = (int) bg.getTag();
        bg.setImageResource(R.mipmap.preset_selected);
        View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(recycle_item_view);
        DragData dragData = new DragData(recyclerView, viewHolder);
        // No clip data is passed; listeners find the source list and holder through the DragData
        // local state.
        recycle_item_view.startDrag(null, dragShadowBuilder, dragData, View.DRAG_FLAG_OPAQUE);
        // The original row is hidden so that only the shadow appears to move; ACTION_DRAG_ENDED
        // makes it visible again.
        recycle_item_view.setAlpha(0F);
    }

    private static boolean isCanRemove(DragEvent dragEvent) {
        DragData dragData = (DragData) dragEvent.getLocalState();
        MusicTypeAdapter adapter = (MusicTypeAdapter) dragData.recyclerView.getAdapter();
        int viewHolderPosition = dragData.viewHolder.getAdapterPosition();
        EQEntity eqEntity = adapter.getData().get(viewHolderPosition);
        // Names are lowercased with Locale.ROOT and compared exactly, so DONE_REMOVE_EQNAME
        // entries match only if written in lower case.
        String name = eqEntity.getName().toLowerCase(Locale.ROOT);
        // Entries in a preset-mode list and the currently selected entry are never removable.
        if (adapter.getModeType() == "preset" || eqEntity.isSelected()) {
            return false;
        } else {
            for (int i = 0; i < Config.DONE_REMOVE_EQNAME.length; i++) {
                String remove_name = Config.DONE_REMOVE_EQNAME[i];
                if (name.equals(remove_name)) {
                    return false;
                }
            }
            return true;
        }
    }

    private static void switchRemoveBar(DragEvent dragEvent, boolean isContains) {
        if (mDragListenerCallback == null) return;
        // At drag start the callback gets true only when the dragged entry may be removed; at drag
        // end it always gets false.
        if (isContains && !isCanRemove(dragEvent)) {
            mDragListenerCallback.call(false);
        } else {
            mDragListenerCallback.call(isContains);
        }
    }

    @SuppressWarnings("ALL")
    public static void handleDragChange(View view, DragEvent dragEvent) {
        DragData dragData = (DragData) dragEvent.getLocalState();
        RecyclerView recyclerViewSource = dragData.recyclerView;
        RecyclerView recyclerViewTarget;
        if (view instanceof RecyclerView) recyclerViewTarget = (RecyclerView) view;
        else recyclerViewTarget = null;

        // Drops on anything but a RecyclerView, or on empty space between rows, are ignored.
        if (recyclerViewTarget == null) return;
        float event_x = dragEvent.getX();
        float event_y = dragEvent.getY();
        View source_item_view = recyclerViewTarget.findChildViewUnder(event_x, event_y);

        if (source_item_view == null) return;
        int oldPosition = dragData.viewHolder.getAdapterPosition();
        int newPosition = recyclerViewTarget.getChildLayoutPosition(source_item_view);

        // A holder that has lost its adapter position, or a row without a layout position, reports
        // -1 and ends the drop.
        if (oldPosition < 0 || newPosition < 0) return;

        MusicTypeAdapter targetAdapter = (MusicTypeAdapter) recyclerViewTarget.getAdapter();
        MusicTypeAdapter sourceAdapter = null;

        // Row 0 of a custom list is never a drop target, and the checks below keep it from being a
        // source too, so it stays fixed.
        if (targetAdapter.getModeType() == "custom" && newPosition == 0) {
            return;
        }

        if (recyclerViewSource == recyclerViewTarget) {
            // 自定义列表排序
            if (oldPosition == newPosition) return;
            // preset mode no need drag sort
            if (targetAdapter.getModeType() == "preset") {
                return;
            }
            // Position 0 of a custom list cannot be dragged within the list either.
            if (targetAdapter.getModeType() == "custom" && oldPosition == 0) {
                return;
            }

            EQEntity source_EQentry = targetAdapter.getData().get(oldPosition);
            int source_presetno = source_EQentry.getPersetNo();
            String source_uuid = source_EQentry.getUUID();

            EQEntity target_EQentry = targetAdapter.getData().get(newPosition);
            int target_presetno = target_EQentry.getPersetNo();
            String target_uuid = target_EQentry.getUUID();

            // Preset number and UUID are swapped before the entries trade places, so each slot
            // keeps its own number and UUID while the settings move. Example: A sits at 1 with
            // number 3 and UUID u1, and B at 2 with 4 and u2. Afterwards slot 1 holds B with 3 and
            // u1, and slot 2 holds A with 4 and u2.
            source_EQentry.setPersetNo(target_presetno);
            source_EQentry.setUUID(target_uuid);

            target_EQentry.setPersetNo(source_presetno);
            target_EQentry.setUUID(source_uuid);

            targetAdapter.getData().set(oldPosition, target_EQentry);
            targetAdapter.getData().set(newPosition, source_EQentry);

            // If the selected entry moved, the adapter's selection index follows it, and the entry
            // is re-applied as current through saveEQParams.
            if (target_EQentry.isSelected()) {
                targetAdapter.setOldPosition(oldPosition);
                eqManager.setCurrentEQ(target_EQentry);
                eqManager.saveEQParams();
            } else if (source_EQentry.isSelected()) {
                targetAdapter.setOldPosition(newPosition);
                eqManager.setCurrentEQ(source_EQentry);
                eqManager.saveEQParams();
            }
            targetAdapter.notifyItemChanged(oldPosition);
            targetAdapter.notifyItemChanged(newPosition);
        } else {
            sourceAdapter = (MusicTypeAdapter) dragData.recyclerView.getAdapter();
            if (sourceAdapter.getModeType() == "custom" && oldPosition == 0) {
                return;
            }
            int oldAdapterOldPosition = sourceAdapter.getOldPosition();
            int newAdapterOldPosition = targetAdapter.getOldPosition();
            // Both lists drop their previous selection, because the swapped entry becomes the only
            // selected one.
            if (oldAdapterOldPosition > -1) {
                sourceAdapter.getData().get(oldAdapterOldPosition).setSelected(false);
                sourceAdapter.notifyItemChanged(oldAdapterOldPosition);
            }
            if (newAdapterOldPosition > -1) {
                targetAdapter.getData().get(newAdapterOldPosition).setSelected(false);
                targetAdapter.notifyItemChanged(newAdapterOldPosition);
            }
            EQEntity source_EQentry = sourceAdapter.getData().get(oldPosition);
            int source_presetno = source_EQentry.getPersetNo();
            String source_uuid = source_EQentry.getUUID();
            EQEntity target_EQentry = targetAdapter.getData().get(newPosition);
            int target_presetno = target_EQentry.getPersetNo();
            String target_uuid = target_EQentry.getUUID();

            source_EQentry.setPersetNo(target_presetno);
            source_EQentry.setUUID(target_uuid);
            target_EQentry.setPersetNo(source_presetno);
            target_EQentry.setUUID(source_uuid);

            // target_EQentry now carries the source's number and goes into the source list; if
            // that number is above zero, it becomes the selected entry. Otherwise source_EQentry,
            // now carrying the target's number, is selected in the target list. Example: dragging
            // preset 2 onto a custom entry numbered 0 gives the custom settings number 2 in the
            // preset list, selects them, sets preset mode 2 and uploads them.
            if (target_EQentry.getPersetNo() > 0) {
                target_EQentry.setSelected(true);
                sourceAdapter.setOldPosition(oldPosition);
                targetAdapter.setOldPosition(-1);
                eqManager.setCurrentEQ(target_EQentry);
                initializedEntity.setEQPresetMode(target_EQentry.getPersetNo());
                eqManager.saveAllEQParams(target_EQentry);
            } else {
                source_EQentry.setSelected(true);
                targetAdapter.setOldPosition(newPosition);
                sourceAdapter.setOldPosition(-1);
                initializedEntity.setEQPresetMode(source_EQentry.getPersetNo());
                eqManager.setCurrentEQ(source_EQentry);
                eqManager.saveAllEQParams(source_EQentry);
            }

            sourceAdapter.getData().set(oldPosition, target_EQentry);
            targetAdapter.getData().set(newPosition, source_EQentry);

            sourceAdapter.notifyItemChanged(oldPosition);
            targetAdapter.notifyItemChanged(newPosition);

        }
        // The source list is used first when it is custom. getData must return an ArrayList for
        // the cast, and setCustomEQList stores that same list and persists it.
        if (sourceAdapter != null && sourceAdapter.getModeType() == "custom") {
            eqManager.setCustomEQList((ArrayList<EQEntity>) sourceAdapter.getData());
        } else if (targetAdapter.getModeType() == "custom") {
            eqManager.setCustomEQList((ArrayList<EQEntity>) targetAdapter.getData());
        }
        // Every completed swap ends with a vibration; the early returns above skip it.
        new VibratorUtils(mContext).vibrate();
    }

    public static void handleDragRemove(View view, DragEvent dragEvent) {
        DragData dragData = (DragData) dragEvent.getLocalState();
        RecyclerView recyclerViewSource = dragData.recyclerView;
        // The source list's resource name, used only in the log line.
        String sourceId = recyclerViewSource.getResources().getResourceName(recyclerViewSource.getId());
        MusicTypeAdapter sourceAdapter = (MusicTypeAdapter) recyclerViewSource.getAdapter();
        int oldPosition = dragData.viewHolder.getAdapterPosition();

        // Removability is checked while the entry is still in place, because isCanRemove reads it
        // by the same position.
        if (!isCanRemove(dragEvent)) return;
        sourceAdapter.getData().remove(oldPosition);
        sourceAdapter.notifyItemRemoved(oldPosition);
        // Keeps the selection index on the same entry: removing row 2 while row 5 is selected
        // moves the index to 4. Removing the selected row clears it to -1, and removing a later
        // row leaves it unchanged.
        int sourceOldPosition = sourceAdapter.getOldPosition();
        if (sourceOldPosition > -1) {
            if (oldPosition < sourceOldPosition) {
                sourceAdapter.setOldPosition(--sourceOldPosition);
            } else if (oldPosition == sourceOldPosition) {
                sourceAdapter.setOldPosition(-1);
            }
        }
        new VibratorUtils(mContext).vibrate();
        // The source data is saved as the custom list; isCanRemove has already refused lists whose
        // mode type is "preset".
        eqManager.setCustomEQList((ArrayList<EQEntity>) sourceAdapter.getData());
        Log.e(TAG, "handleDragRemove: " + sourceId);
    }

    /**
     * Carried as the drag's local state so that drop handlers know which list and holder the drag
     * came from.
     */
    public static class DragData {
        public RecyclerView recyclerView;
        public RecyclerView.ViewHolder viewHolder;

        public DragData(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            this.recyclerView = recyclerView;
            this.viewHolder = viewHolder;
        }
    }

    /**
     * Returns true for every action, including ACTION_DRAG_STARTED, so the view keeps receiving
     * this drag's later events such as ACTION_DROP.
     */
    public static View.OnDragListener onDragListener = (view, dragEvent) -> {
        switch (dragEvent.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                RecycleViewOnDragListener.switchRemoveBar(dragEvent, true);
                break;
            case DragEvent.ACTION_DROP:
                RecycleViewOnDragListener.handleDragChange(view, dragEvent);
                break;
            case DragEvent.ACTION_DRAG_ENDED:
                // ACTION_DRAG_ENDED reaches every listening view; clearing recycle_item_view makes
                // the restore run once per drag.
                if (recycle_item_view != null) {
                    final ImageView bg = recycle_item_view.findViewById(R.id.bg);
                    bg.setImageResource(itemImageResource);
                    recycle_item_view.setAlpha(1F);
                    recycle_item_view = null;
                }
                RecycleViewOnDragListener.switchRemoveBar(dragEvent, false);
                break;
        }
        return true;
    };

    /**
     * Set on the remove area; only ACTION_DROP acts, and true is returned so the area keeps
     * receiving the drag.
     */
    public static View.OnDragListener onDragRemoveListener = (view, dragEvent) -> {
        switch (dragEvent.getAction()) {
            case DragEvent.ACTION_DROP:
                RecycleViewOnDragListener.handleDragRemove(view, dragEvent);
                break;
        }
        return true;
    };

    /**
     * Receives true when a removable entry starts dragging and false when the drag ends.
     */
    public interface DragListenerCallback {
        void call(boolean isContains);
    }
}

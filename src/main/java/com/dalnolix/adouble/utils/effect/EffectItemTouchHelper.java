/*
 * Lets the rows of a RecyclerView be reordered by a vertical drag, with no swipe. Each step of a
 * drag swaps two entries in the given list, and also in the adapter's data when that is a separate
 * list, and then tells the adapter that the row moved. A short vibration marks the start of each
 * drag.
 */
package com.dalnolix.adouble.utils.effect;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnolix.adouble.utils.VibratorUtils;

import java.util.Collections;
import java.util.List;

/**
 * 效果器排序: 长按上下拖动, 交换列表里的位置. SoundItemTouchHelper 同样拖动, 另外保存列表.
 */
public class EffectItemTouchHelper extends ItemTouchHelper.Callback {

    private final List<?> effectList;
    private final BaseQuickAdapter<?, ?> adapter;
    private final VibratorUtils vibratorUtils;

    public EffectItemTouchHelper(Context context, List<?> effectList, BaseQuickAdapter<?, ?> adapter) {
        this.effectList = effectList;
        this.adapter = adapter;
        vibratorUtils = new VibratorUtils(context);
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // The swipe directions are 0, so rows can't be swiped away and onSwiped has nothing to do.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        Collections.swap(effectList, from, to);
        // The adapter may hold this very list. Swapping it a second time would undo the move, so
        // its data is swapped only when it is a different list object.
        if (adapter.getData() != effectList) {
            Collections.swap(adapter.getData(), from, to);
        }
        adapter.notifyItemMoved(from, to);
        // Returning true tells ItemTouchHelper that the move happened, so the drag goes on from
        // the row's new position.
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // This fires once, when a long press turns into a drag, and not on every move.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            vibratorUtils.vibrate();
        }
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }
}

package com.dalnolix.adouble.utils.effect;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.dalnolix.adouble.adapter.SoundSortAdapter;
import com.dalnolix.adouble.bean.SoundItemBean;
import com.dalnolix.adouble.utils.VibratorUtils;

import java.util.Collections;
import java.util.List;

/**
 * 音效排序: 长按上下拖动, 交换位置后把整个列表存回 "SOUND_LIST".
 */
public class SoundItemTouchHelper extends ItemTouchHelper.Callback {

    private final List<SoundItemBean> beans;
    private final SoundSortAdapter adapter;
    private final VibratorUtils vibratorUtils;

    public SoundItemTouchHelper(Context context, List<SoundItemBean> beans, SoundSortAdapter adapter) {
        this.beans = beans;
        this.adapter = adapter;
        vibratorUtils = new VibratorUtils(context);
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        Collections.swap(beans, from, to);
        if (adapter.getData() != beans) {
            Collections.swap(adapter.getData(), from, to);
        }
        adapter.notifyItemMoved(from, to);
        SPUtils.getInstance().put("SOUND_LIST", JSON.toJSONString(beans));
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            vibratorUtils.vibrate();
        }
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }
}

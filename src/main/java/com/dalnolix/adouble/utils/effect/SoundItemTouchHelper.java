/*
 * Reorders a sound list by dragging, the same way as its parent. After every swap it also writes
 * the whole list as JSON under "SOUND_LIST" through SPUtils.
 */
package com.dalnolix.adouble.utils.effect;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.dalnolix.adouble.adapter.SoundSortAdapter;
import com.dalnolix.adouble.bean.SoundItemBean;

import java.util.List;

/**
 * 音效排序: 长按上下拖动, 交换位置后把整个列表存回 "SOUND_LIST".
 */
public class SoundItemTouchHelper extends EffectItemTouchHelper {

    private final List<SoundItemBean> beans;

    public SoundItemTouchHelper(Context context, List<SoundItemBean> beans, SoundSortAdapter adapter) {
        super(context, beans, adapter);
        this.beans = beans;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        super.onMove(recyclerView, viewHolder, target);
        // beans is the list the parent just swapped, so the saved order matches the screen. It is
        // written at every step, so a drag across three rows saves three times.
        SPUtils.getInstance().put("SOUND_LIST", JSON.toJSONString(beans));
        return true;
    }
}

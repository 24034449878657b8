/*
 * Builds a bottom dialog whose option views fall into three single-choice groups held in GROUPS.
 * Every tap first updates the selection inside the tapped view's group and then goes to the one
 * listener from setOnItemClick, which tells views apart by id. The cancel and confirm views belong
 * to no group, so tapping them changes no selection.
 */
package com.dalnolix.adouble.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.dalnolix.adouble.R;

/**
 * 节拍器设置弹窗: 拍号(tv_metronomer1-8)、音色(ll_sound1-8)、音源(tv_effect1-6)各选一个, 加取消/确定.
 * 每次点击都交给 setOnItemClick 的监听, 并在所在组里标为选中.
 */
public class SharePopWindow extends Dialog {

    private static final int[] METRONOMER_IDS = {R.id.tv_metronomer1, R.id.tv_metronomer2, R.id.tv_metronomer3, R.id.tv_metronomer4,
            R.id.tv_metronomer5, R.id.tv_metronomer6, R.id.tv_metronomer7, R.id.tv_metronomer8};
    private static final int[] SOUND_IDS = {R.id.ll_sound1, R.id.ll_sound2, R.id.ll_sound3, R.id.ll_sound4,
            R.id.ll_sound5, R.id.ll_sound6, R.id.ll_sound7, R.id.ll_sound8};
    private static final int[] EFFECT_IDS = {R.id.tv_effect1, R.id.tv_effect2, R.id.tv_effect3, R.id.tv_effect4,
            R.id.tv_effect5, R.id.tv_effect6};
    /**
     * A new group only needs its id array added here to get click wiring and single selection.
     */
    private static final int[][] GROUPS = {METRONOMER_IDS, SOUND_IDS, EFFECT_IDS};

    private final View root;
    private View.OnClickListener mOnItemClick;

    public SharePopWindow(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        root = LayoutInflater.from(context).inflate(R.layout.window_merter_popup, null);
        root.findViewById(R.id.tv_cancel).setOnClickListener(this::onItemClick);
        root.findViewById(R.id.tv_sure).setOnClickListener(this::onItemClick);
        for (int[] group : GROUPS) {
            for (int id : group) {
                root.findViewById(id).setOnClickListener(this::onItemClick);
            }
        }
        setContentView(root);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setOnItemClick(View.OnClickListener onItemClick) {
        mOnItemClick = onItemClick;
    }

    /**
     * 把 id 所在组里的这一项标为选中, 同组其他项取消选中
     */
    public void resetSelect(int id) {
        // An id found in no group changes nothing. For example, ll_sound3 selects that sound, dims
        // the other seven to 0.4 and leaves the other groups as they were.
        for (int[] group : GROUPS) {
            boolean inGroup = false;
            for (int member : group) {
                inGroup |= member == id;
            }
            if (inGroup) {
                for (int member : group) {
                    View view = root.findViewById(member);
                    view.setSelected(member == id);
                    view.setAlpha(member == id ? 1f : 0.4f);
                }
            }
        }
    }

    private void onItemClick(View v) {
        // The selection is updated before the listener runs, so the listener sees the new selected
        // state.
        resetSelect(v.getId());
        if (mOnItemClick != null) {
            mOnItemClick.onClick(v);
        }
    }
}

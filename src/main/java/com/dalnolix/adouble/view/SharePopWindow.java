package com.dalnolix.adouble.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnolix.adouble.R;

/**
 * 节拍器设置弹窗: 拍号(tv_metronomer1-8)、音色(ll_sound1-8)、音源(tv_effect1-6)各选一个, 加取消/确定.
 * 每次点击都交给 setOnItemClick 的监听, 并在所在组里标为选中.
 */
public class SharePopWindow extends Dialog {

    private static final int[] METRONOMER_IDS = {R.id.tv_metronomer1, R.id.tv_metronomer2, R.id.tv_metronomer3, R.id.tv_metronomer4,
            R.id.tv_metronomer5, R.id.tv_metronomer6, R.id.tv_metronomer7, R.id.tv_metronomer8};
    private static final String[] METERS = {"1/4", "2/4", "3/4", "4/4", "3/8", "6/8", "9/8", "12/8"};
    private static final int[] SOUND_IDS = {R.id.ll_sound1, R.id.ll_sound2, R.id.ll_sound3, R.id.ll_sound4,
            R.id.ll_sound5, R.id.ll_sound6, R.id.ll_sound7, R.id.ll_sound8};
    private static final int[] SOUND_ICONS = {R.mipmap.subverdsion_blue1, R.mipmap.subnversion_music_blue_icon,
            R.mipmap.subversion_music_blue1_icon, R.mipmap.subversion_music_blue2_icon, R.mipmap.subversion_music_blue3_icon,
            R.mipmap.subversion_blue3_selected_icon, R.mipmap.subversion_blue4_selected_icon, R.mipmap.subversion_blue5_selected_icon};
    private static final int[] EFFECT_IDS = {R.id.tv_effect1, R.id.tv_effect2, R.id.tv_effect3, R.id.tv_effect4,
            R.id.tv_effect5, R.id.tv_effect6};
    private static final int[][] GROUPS = {METRONOMER_IDS, SOUND_IDS, EFFECT_IDS};

    private final LinearLayout root;
    private View.OnClickListener mOnItemClick;

    public SharePopWindow(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#1D1D25"));
        LinearLayout actions = row();
        actions.addView(text(R.id.tv_cancel, context.getString(R.string.cancel_text)), cell());
        actions.addView(text(R.id.tv_sure, context.getString(R.string.sure)), cell());
        LinearLayout[] rows = {row(), row(), row(), row(), row()};
        for (int i = 0; i < METRONOMER_IDS.length; i++) {
            rows[i / 4].addView(text(METRONOMER_IDS[i], METERS[i]), cell());
        }
        for (int i = 0; i < SOUND_IDS.length; i++) {
            ImageView icon = new ImageView(context);
            icon.setId(SOUND_IDS[i]);
            icon.setImageResource(SOUND_ICONS[i]);
            icon.setOnClickListener(this::onItemClick);
            rows[2 + i / 4].addView(icon, cell());
        }
        for (int i = 0; i < EFFECT_IDS.length; i++) {
            rows[4].addView(text(EFFECT_IDS[i], String.valueOf(i + 1)), cell());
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
        resetSelect(v.getId());
        if (mOnItemClick != null) {
            mOnItemClick.onClick(v);
        }
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        root.addView(row);
        return row;
    }

    private LinearLayout.LayoutParams cell() {
        return new LinearLayout.LayoutParams(0, (int) (44 * getContext().getResources().getDisplayMetrics().density), 1);
    }

    private TextView text(int id, String text) {
        TextView tv = new TextView(getContext());
        tv.setId(id);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setGravity(Gravity.CENTER);
        tv.setOnClickListener(this::onItemClick);
        return tv;
    }
}

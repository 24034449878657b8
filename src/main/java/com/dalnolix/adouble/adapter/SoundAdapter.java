/*
 * Shows sound cards whose backgrounds cycle through four drawables. An add entry shows its own
 * layout in place of a sound's icon and name.
 */
package com.dalnolix.adouble.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.bean.SoundItemBean;
import com.dalnolix.adouble.utils.SoundUtils;

public class SoundAdapter extends BaseQuickAdapter<SoundItemBean, BaseViewHolder> {

    public SoundAdapter() {
        super(R.layout.item_sound);
    }

    @Override
    protected void convert(BaseViewHolder holder, SoundItemBean s) {
        int position = holder.getAdapterPosition();
        LinearLayout item = holder.getView(R.id.ll_sound);
        ImageView sound_iv = holder.getView(R.id.iv_sound);
        TextView sound_tv = holder.getView(R.id.tv_sound);

        LinearLayout ll_sound_item = holder.getView(R.id.ll_sound_item);
        LinearLayout ll_sound_add = holder.getView(R.id.ll_sound_add);

        // The background repeats every four rows, so position 5 gives 5 % 4 = 1 and card_2. A
        // position of -1 gives -1 in Java, matches no case and leaves the recycled background.
        switch (position % 4) {
            case 0:
                item.setBackgroundResource(R.drawable.card_1);
                break;

            case 1:
                item.setBackgroundResource(R.drawable.card_2);
                break;
            case 2:
                item.setBackgroundResource(R.drawable.card_3);
                break;
            case 3:
                item.setBackgroundResource(R.drawable.card_4);
                break;
        }

        if (s.isAdd()) {
            ll_sound_add.setVisibility(View.VISIBLE);
            ll_sound_item.setVisibility(View.GONE);
        } else {
            // Every local sound uses the icon for one fixed file name; other sounds look up the
            // icon by their own file name.
            if (s.isLocal()) {
                sound_iv.setImageResource(SoundUtils.getResourceId("啪.mp3"));
            } else {
                sound_iv.setImageResource(SoundUtils.getResourceId(s.getFileName()));
            }
            ll_sound_add.setVisibility(View.GONE);
            ll_sound_item.setVisibility(View.VISIBLE);
            // The stored name goes through SoundUtils, with the adapter's context, to produce the
            // display text.
            sound_tv.setText(SoundUtils.getInternationalName(s.getName(), mContext));
        }

    }
}

/*
 * Binds a music entry with its title, play amount, teacher name and image, and artist name. Parts
 * of the row are hidden depending on which names are present.
 */
package com.dalnolix.adouble.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.response.MusicResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import util.GlideUtils;

public class SoundInfoAdapter extends BaseQuickAdapter<MusicResponse, BaseViewHolder> {

    public SoundInfoAdapter() {
        super(R.layout.item_sound_info);
    }

    @Override
    protected void convert(BaseViewHolder holder, MusicResponse s) {
        CircleImageView iv_teacher_header = holder.getView(R.id.iv_teacher_header);
        TextView tv_singer = holder.getView(R.id.tv_singer);
        TextView tv_music_name = holder.getView(R.id.tv_music_name);
        TextView tv_artist = holder.getView(R.id.tv_artist);
        TextView tv_play_amount = holder.getView(R.id.tv_play_account);
        GlideUtils.loadImageView(mContext, s.getTeacherImage(), iv_teacher_header);

        tv_play_amount.setText(s.getAmount() + "");
        tv_music_name.setText(s.getMelodyName());
        tv_singer.setText(s.getTeacherName());
        tv_artist.setText(s.getArtistName());
        // With no artist, the right play area, artist text, header image and header container are
        // hidden. Otherwise all of them except the header image are shown again.
        if (TextUtils.isEmpty(s.getArtistName())) {
            holder.getView(R.id.ll_right_play).setVisibility(View.GONE);
            tv_artist.setVisibility(View.GONE);
            holder.getView(R.id.iv_teacher_header).setVisibility(View.GONE);
            holder.getView(R.id.ll_header).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.ll_right_play).setVisibility(View.VISIBLE);
            tv_artist.setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_header).setVisibility(View.VISIBLE);
        }

        // Runs after the artist check and can override it: an entry with an artist but no teacher
        // hides the singer, the header container and the right play area. With no artist and a
        // teacher, the singer shows while the artist text, header container and right play area
        // stay hidden.
        if (TextUtils.isEmpty(s.getTeacherName()) && !TextUtils.isEmpty(s.getArtistName())) {
            holder.getView(R.id.ll_right_play).setVisibility(View.GONE);
            tv_singer.setVisibility(View.GONE);
            holder.getView(R.id.ll_header).setVisibility(View.GONE);
            holder.getView(R.id.ll_right_play).setVisibility(View.GONE);
        } else {
            tv_singer.setVisibility(View.VISIBLE);
        }
        // The header image is made visible in every case, whatever the branches above set, and the
        // image is loaded into it again.
        holder.getView(R.id.iv_teacher_header).setVisibility(View.VISIBLE);
        GlideUtils.loadImageView(mContext, s.getTeacherImage(), iv_teacher_header);

    }

}

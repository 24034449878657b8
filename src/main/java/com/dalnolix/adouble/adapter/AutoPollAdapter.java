/*
 * Feeds an endless scrolling list in which every row shows the one image address given at
 * construction. Each bind loads that image into the row's SmartImageView as its content and, in a
 * second request, as its background, with a default music picture as the fallback. When the
 * content image is ready, the owning AutoPollRecyclerView is asked to lay out again so that rows
 * are measured against the loaded picture. Each holder keeps its pending background request so the
 * next bind can cancel it.
 */
package com.dalnolix.adouble.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.view.AutoPollRecyclerView;
import com.dalnolix.adouble.view.SmartImageView;

import util.GlideUtils;

public class AutoPollAdapter extends RecyclerView.Adapter<AutoPollAdapter.BaseViewHolder> {
    private final Context mContext;
    private final String music_img_pu;
    private final AutoPollRecyclerView auto_recyclerview;

    public AutoPollAdapter(Context context, String music_img, AutoPollRecyclerView recyclerview) {
        mContext = context;
        music_img_pu = music_img;
        auto_recyclerview = recyclerview;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.auto_list_item, parent, false);
        return new BaseViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        GlideUtils.loadImageView(mContext,music_img_pu,holder.imageView);

        // Both callbacks return false, so Glide still puts the result into the view itself; the
        // listener only adds the layout request.
        Glide.with(mContext).load(music_img_pu).listener(new RequestListener() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                return false;
            }
            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                auto_recyclerview.requestLayout();
                return false;
            }
        }).into(holder.imageView);

        // A recycled holder may still carry the background request from the row it showed before.
        // Clearing that request and the old background first stops a late result from landing on
        // this row.
        if (holder.bgTarget != null) {
            holder.imageView.setBackground(null);
            Glide.with(mContext).clear(holder.bgTarget);
        }
        // This request loads into a fixed 480 by 2650 size rather than into the view, so the
        // drawable arrives only through this listener, which sets it as the background. The
        // returned target is kept for cancellation on the next bind.
        holder.bgTarget = Glide.with(mContext).load(music_img_pu)
                    .placeholder(R.mipmap.default_music)
                    .error(R.mipmap.default_music)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // On failure the default picture is set as the background explicitly.
                            holder.imageView.setBackgroundResource(R.mipmap.default_music);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(final Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (resource!=null){
                                holder.imageView.setBackground(resource);
                            }
                            return false;
                        }
                    }).into(480,2650);
    }

    @Override
    public int getItemCount() {
        // A count of Integer.MAX_VALUE makes the list effectively endless. Every position binds
        // the same image, so the position is never used to pick data.
        return Integer.MAX_VALUE;
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {
        SmartImageView imageView;
        /**
         * Null until the holder's first bind; afterwards it holds the last background request
         * started for this row.
         */
        Target<Drawable> bgTarget;
        public BaseViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_login_bg);
        }
    }
}

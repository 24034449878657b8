/*
 * RecyclerView adapter that shows one drawable resource id per page: onCreateViewHolder inflates
 * item_image, the holder looks up iv_device once, and onBindViewHolder sets the resource for its
 * position. imageList is held by reference, so the count and binding follow whatever list was last
 * given.
 */
package com.dalnolix.adouble.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnolix.adouble.R;

import java.util.List;

/**
 * Pages of the start screen's ViewPager2: one picture resource per page (practice room, device).
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.BaseViewHolder> {
    private final Context mContext;
    private List<Integer> imageList;

    public ImageAdapter(Context context, List<Integer> imageList) {
        mContext = context;
        this.imageList = imageList;
    }

    /**
     * Takes the list with its changed pictures and redraws every page.
     */
    public void updateList(List<Integer> imageList) {
        // notifyDataSetChanged makes every page rebind, even when only one picture changed.
        this.imageList = imageList;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the pager adds the view itself; parent is still passed so
        // the item's layout params apply.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_image, parent, false);
        return new BaseViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.imageView.setImageResource(imageList.get(position));
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BaseViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_device);
        }
    }
}

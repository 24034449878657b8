package com.dalnolix.adouble.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.bean.ServiceImageBean;

import util.GlideUtils;

/**
 * Photo grid of the booking form. The add tile shows its resource; uploaded photos are loaded
 * from their local path. Every tap goes to the listener with the row's bean.
 */
public class ImageViewAdapter extends BaseQuickAdapter<ServiceImageBean, BaseViewHolder> {

    public interface IListener {
        void callBack(int position, ServiceImageBean imageBean);
    }

    Context context;
    IListener listener;

    public ImageViewAdapter(Context context, IListener listener) {
        super(R.layout.search_item_image);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceImageBean item) {
        ImageView image = helper.getView(R.id.image);
        if (item.getResId() != 0) {
            image.setImageResource(item.getResId());
        } else {
            GlideUtils.loadImageView(context, item.getSrc(), image);
        }
        image.setOnClickListener(v -> listener.callBack(helper.getAdapterPosition(), item));
    }
}

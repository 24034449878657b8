/*
 * Shows a conversation's messages. Each row has its timestamp and then either text or an image.
 * Any message with a type set to something other than "text" shows an image, which opens full
 * screen in PhotoViewActivity with its URL under the "data" extra. Rows whose sender is 1 are
 * aligned left; all others are aligned right.
 */
package com.dalnolix.adouble.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.bean.DialogueBean;
import com.dalnolix.adouble.ui.PhotoViewActivity;

import util.GlideUtils;

public class DialogueAdapter extends BaseQuickAdapter<DialogueBean.ResultBean, BaseViewHolder> {
    Activity activity;

    public DialogueAdapter(Activity activity) {
        super(R.layout.item_dialogue);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, DialogueBean.ResultBean item) {
        LinearLayout ll_item = helper.getView(R.id.ll_item);

        TextView tv_time = helper.getView(R.id.tv_time);
        TextView contentt = helper.getView(R.id.tv_content);
        ImageView iv_image = helper.getView(R.id.iv_image);

        tv_time.setText(item.getCreateTime());

        // A null type falls to the text branch, so untyped messages show as text. The null check
        // comes first, so equals is never called on null.
        if (item.getType() != null && !item.getType().equals("text")) {
            contentt.setVisibility(View.GONE);
            iv_image.setVisibility(View.VISIBLE);
            GlideUtils.loadImageView(activity, item.getUrl(), iv_image);
            // The listener is set only in the image branch. The text branch sets the image to
            // GONE, and a GONE view takes no taps, so a listener left over from an earlier image
            // row cannot fire.
            iv_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, PhotoViewActivity.class);
                    intent.putExtra("data", item.getUrl());
                    activity.startActivity(intent);
                }
            });
        } else {
            contentt.setVisibility(View.VISIBLE);
            iv_image.setVisibility(View.GONE);
            contentt.setText(item.getMessage());
        }

        if (item.getSender() == 1) {
            ll_item.setGravity(Gravity.LEFT);
        } else {
            ll_item.setGravity(Gravity.RIGHT);

        }
    }
}

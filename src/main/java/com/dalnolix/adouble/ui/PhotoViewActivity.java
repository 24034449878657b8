/*
 * Shows one image whose address comes from the "data" extra, loaded through GlideUtils, and closes
 * the screen when the image is tapped.
 */
package com.dalnolix.adouble.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.dalnolix.adouble.R;
import com.ziyouapp.basic_lib.base.BaseActivity;

import util.GlideUtils;

/**
 * 整张显示 "data" 里的图片地址 (对话里点开的图片), 点一下关闭.
 */
public class PhotoViewActivity extends BaseActivity {
    ImageView iv_photo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_view;
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        iv_photo = findViewById(R.id.iv_photo);
        String url = getIntent().getStringExtra("data");
        // With no address nothing is loaded, but the tap listener is still attached, so a tap
        // still closes the screen.
        if (!TextUtils.isEmpty(url)) {
            GlideUtils.loadImageView(this, url, iv_photo);
        }
        iv_photo.setOnClickListener(v -> finish());
    }
}

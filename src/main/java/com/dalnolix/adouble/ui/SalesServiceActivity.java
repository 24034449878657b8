/*
 * After-sales page that shows one image chosen by the app language: after_sales for "zh" or
 * "zh_CN", and aftersales2 for any other language or when LocaleManager returns null. The header's
 * invisibleCond is called during setup.
 */
package com.dalnolix.adouble.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.dalnolix.adouble.R;
import com.dalnolix.adouble.databinding.ActivitySalesServiceBinding;
import com.dalnolix.adouble.view.HeaderViewBgWhiteBack;
import com.ziyouapp.basic_lib.base.BaseActivity;

import util.LocaleManager;

public class SalesServiceActivity extends BaseActivity {

    HeaderViewBgWhiteBack head_sales_view;
    ImageView img;
    ActivitySalesServiceBinding binding;
    @Override
    public void initView(Bundle savedInstanceState) {
        // Views are read straight from binding here, which needs initViewBinding to have run
        // before initView.
        head_sales_view = binding.headSalesView;
        img = binding.imageView;
        head_sales_view.invisibleCond();
        String languageLocal = LocaleManager.getLanguage(this);
        // Only exact matches pick the first image; e.g. "zh_TW" or "zh-CN" falls through to
        // aftersales2.
        if (languageLocal != null) {
            if ("zh".equals(languageLocal) || "zh_CN".equals(languageLocal)) {
                img.setImageResource(R.mipmap.after_sales);
            } else {
                img.setImageResource(R.mipmap.aftersales2);
            }
        } else {
            img.setImageResource(R.mipmap.aftersales2);
        }
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater mInflater) {
        binding =  ActivitySalesServiceBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sales_service;
    }

}

/*
 * Opens the web address from the "data" extra in a WebView with JavaScript turned on, and keeps
 * link navigation on this screen.
 */
package com.dalnolix.adouble.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.viewbinding.ViewBinding;

import com.dalnolix.adouble.R;
import com.ziyouapp.basic_lib.base.BaseActivity;

/**
 * 在 WebView 里打开 "data" 里的网页地址 (隐私政策、用户协议), 页内链接也在这里打开.
 */
public class MyWebViewActivity extends BaseActivity {
    WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_webview;
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // With a plain WebViewClient set, clicked links load in this WebView instead of being
        // handed to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("data");
        // With no address the screen stays empty.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }
}

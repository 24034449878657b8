/*
 * Shows a header with a title and, below it, an HTML string passed in the intent, rendered by a
 * WebView with its default settings. Nothing is fetched by address.
 */
package com.dalnolix.adouble.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.webkit.WebView;

import androidx.viewbinding.ViewBinding;

import com.dalnolix.adouble.R;
import com.dalnolix.adouble.view.HeaderViewBgWhiteBack;
import com.ziyouapp.basic_lib.base.BaseActivity;

/**
 * 常见问题详情: 标题取 "title", 正文是 "data" 里的 HTML 文本 (CommonProblemActivity 传来的问题描述).
 */
public class MyHtmlActivity extends BaseActivity {
    HeaderViewBgWhiteBack head_view;
    WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_html;
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        head_view = findViewById(R.id.head_view);
        webView = findViewById(R.id.webView);
        String title = getIntent().getStringExtra("title");
        // A missing "title" extra becomes an empty title, so the header is never given null.
        head_view.setTitle(title == null ? "" : title);
        head_view.invisibleCond();
        String html = getIntent().getStringExtra("data");
        // An empty or missing "data" extra leaves the WebView blank. The HTML is loaded as a
        // string with no base URL and no history URL.
        if (!TextUtils.isEmpty(html)) {
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
    }
}

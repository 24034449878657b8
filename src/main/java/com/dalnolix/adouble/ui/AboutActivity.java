/*
 * Shows the installed app's version name behind a "v" prefix and opens a web view of the privacy
 * page when that row is tapped. The view binding is created in initViewBinding and used afterwards
 * by initView. getVersionCode is a static helper that reads the numeric version code for any
 * context and falls back to 0.
 */
package com.dalnolix.adouble.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalnolix.adouble.R;
import com.dalnolix.adouble.databinding.ActivityAboutBinding;
import com.ziyouapp.basic_lib.base.BaseActivity;

public class AboutActivity extends BaseActivity {
    ActivityAboutBinding binding;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        binding.headAboutView.invisibleCond();
        try {
            Context ctx = getBaseContext();
            // Looks up this app's own package; if the lookup fails, the stack trace is printed and
            // the version text is left as the layout set it.
            PackageInfo pi = ctx.getApplicationContext().getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            String version = "v" + pi.versionName;
            binding.appVersion.setText(version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        binding.yszc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page address travels in the "data" extra, which the web view activity reads.
                Intent myIntent = new Intent(AboutActivity.this, MyWebViewActivity.class);
                myIntent.putExtra("data", "https://files.vendor.example/other/privacy.html");
                startActivity(myIntent);
            }
        });
    }

    public static int getVersionCode(Context ctx) {
        // Stays 0 when the package lookup throws, so callers get 0 rather than an exception.
        int versionCode = 0;
        PackageManager pm = ctx.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(ctx.getPackageName(), 0);
            versionCode = packageInfo.versionCode; // 获取app版本号
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;

    }
    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        // initView dereferences binding, so this assignment must happen before initView runs.
        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }
}

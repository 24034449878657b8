/*
 * Shows the video-course screen for one product and opens a video when one of its buttons is
 * tapped. initViewBinding builds the binding, then initView caches the four section layouts,
 * attaches the click handlers and reveals the one section chosen by the integer "data" extra from
 * the caller. Each wired button passes its video address to VideoActivity under the "video_url"
 * extra.
 */
package com.dalnolix.adouble.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.dalnolix.adouble.R;
import com.dalnolix.adouble.databinding.ActivityVideoCourseBinding;
import com.ziyouapp.basic_lib.base.BaseActivity;

public class VideoCourseActivity extends BaseActivity {
    /**
     * Assigned in initViewBinding; bindViews and OnClickView both read it, so calling either
     * before initViewBinding fails on a null binding.
     */
    ActivityVideoCourseBinding binding;
    LinearLayout ll_g0pro, ll_smart, ll_sk1, ll_es1;

    private void bindViews() {
        ll_g0pro = binding.llG0pro;
        ll_smart = binding.llSmart;
        ll_sk1 = binding.llSk1;
        ll_es1 = binding.llEs1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_course;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        bindViews();
        OnClickView();
        Intent intent = getIntent();
        // -1 is the fallback when the caller sends no "data" extra. Types 0 to 3 reveal ll_es1,
        // ll_sk1, ll_smart and ll_g0pro in turn. Any other value reveals none of them and leaves
        // each as the layout set it.
        int type = intent.getIntExtra("data", -1);
        if (type == 0) {
            ll_es1.setVisibility(View.VISIBLE);
        } else if (type == 1) {
            ll_sk1.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            ll_smart.setVisibility(View.VISIBLE);
        } else if (type == 3) {
            ll_g0pro.setVisibility(View.VISIBLE);
        }

    }


    private void start(String uri) {
        // mActivity comes from BaseActivity and serves as the context. Only the URL travels with
        // the intent, under the key VideoActivity reads.
        Intent intent = new Intent(mActivity, VideoActivity.class);
        intent.putExtra("video_url", uri);
        startActivity(intent);
    }

    public void OnClickView() {
        // Only the G0Pro1 to G0Pro14 buttons get listeners. Buttons 1 to 9 play .m4v files, and 10
        // to 14 play .mp4 files from a sub-folder whose space is already encoded as %20.
        binding.G0Pro1.setOnClickListener(v -> start("https://media.vendor.example/other/G0Pro.m4v"));
        binding.G0Pro2.setOnClickListener(v -> start("https://media.vendor.example/other/G0Pro2.m4v"));
        binding.G0Pro3.setOnClickListener(v -> start("https://media.vendor.example/other/G0Pro3.m4v"));
        binding.G0Pro4.setOnClickListener(v -> start("https://media.vendor.example/other/G0Pro4.m4v"));
        binding.G0Pro5.setOnClickListener(v -> start("https://media.vendor.example/other/G0Pro5.m4v"));
        binding.G0Pro6.setOnClickListener(v -> start("https://media.vendor.example/other/G0Pro6.m4v"));
        binding.G0Pro7.setOnClickListener(v -> start("https://media.vendor.example/other/G0Pro7.m4v"));
        binding.G0Pro8.setOnClickListener(v -> start("https://media.vendor.example/other/G0Pro8.m4v"));
        binding.G0Pro9.setOnClickListener(v -> start("https://media.vendor.example/other/G0Pro9.m4v"));
        binding.G0Pro10.setOnClickListener(v -> start("https://media.vendor.example/other/G0%20pro/CHORUS.mp4"));
        binding.G0Pro11.setOnClickListener(v -> start("https://media.vendor.example/other/G0%20pro/REVERB.mp4"));
        binding.G0Pro12.setOnClickListener(v -> start("https://media.vendor.example/other/G0%20pro/COMP.mp4"));
        binding.G0Pro13.setOnClickListener(v -> start("https://media.vendor.example/other/G0%20pro/DELAY.mp4"));
        binding.G0Pro14.setOnClickListener(v -> start("https://media.vendor.example/other/G0%20pro/ScreamSuppression.mp4"));
    }


    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        // Keeps the inflated binding in the field before handing it to the base class, so later
        // view lookups use this same binding.
        this.binding = ActivityVideoCourseBinding.inflate(inflater);
        return binding;
    }

}

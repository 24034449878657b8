/*
 * Serves as a menu screen: each tapped view opens another activity, and the two FragmentActivity
 * entries are told apart by a type extra of 0 or 1. When this screen is destroyed it stops
 * MetronomeService and PlayService.
 */
package com.dalnolix.adouble.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.dalnolix.adouble.R;
import com.dalnolix.adouble.databinding.ActivityStudyBinding;
import com.dalnolix.adouble.service.MetronomeService;
import com.dalnolix.adouble.service.PlayService;
import com.ziyouapp.basic_lib.base.BaseActivity;

public class StudyActivity extends BaseActivity {

    ActivityStudyBinding binding;

    @Override
    public void initView(Bundle savedInstanceState) {

        binding.llTruner1.setOnClickListener(v -> {
            startActivity(new Intent(StudyActivity.this, TurnerActivity.class));
        });

        binding.llMeter.setOnClickListener(v -> {
            startActivity(new Intent(StudyActivity.this, MetronomeActivity.class));
        });

        binding.llDrum.setOnClickListener(v -> {
            startActivity(new Intent(StudyActivity.this, NewDrumActivity.class));
        });
        binding.llLoop.setOnClickListener(v -> {
            startActivity(new Intent(StudyActivity.this, LoopActivity.class));
        });

        // tvQu sends type 0 and tvMine sends type 1 to the same FragmentActivity.
        binding.tvQu.setOnClickListener(v -> {
            Intent intent = new Intent(StudyActivity.this, FragmentActivity.class);
            intent.putExtra("type", 0);
            startActivity(intent);
        });
        binding.tvMine.setOnClickListener(v -> {
            Intent intent = new Intent(StudyActivity.this, FragmentActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        });

    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding = ActivityStudyBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stopService on a service that is not running has no effect, so both calls are made
        // unconditionally whenever this screen is destroyed.
        stopService(new Intent(StudyActivity.this, MetronomeService.class));
        stopService(new Intent(StudyActivity.this, PlayService.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_study;
    }
}

/*
 * Shows the preset drum picker: a swipeable pager of NewSelectMidiFragment pages with matching
 * tabs, a back button, and a button that opens PlayMidiActivity. The pages depend on the revise
 * version held by the shared InitializedEntity singleton. Below 3, only the custom page is shown;
 * otherwise four section-length pages come before it. initView must run after initViewBinding has
 * set binding, because bindViews reads the views from it.
 */
package com.dalnolix.adouble.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.hjq.toast.ToastUtils;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.adapter.ViewPagerAdapter;
import com.dalnolix.adouble.bean.NewLoopPlayBean;
import com.dalnolix.adouble.ble.InitializedEntity;
import com.dalnolix.adouble.databinding.ActivityPresetDrumBinding;
import com.dalnolix.adouble.ui.fragment.NewSelectMidiFragment;
import com.ziyouapp.basic_lib.base.BaseActivity;

import java.util.List;

public class PresetDrumActivity extends BaseActivity {

    ImageView iv_back;
    TabLayout tab_layout;
    /**
     * Shared state obtained in initView; it supplies the loop list, the current position and the
     * revise version.
     */
    private InitializedEntity instance;
    ViewPager2 view_pager;
    TextView tv_my_music;
    private int nowPosition;
    private List<NewLoopPlayBean> newPlayLoopBeans;
    ActivityPresetDrumBinding binding;

    /**
     * Copies views out of binding into fields; binding stays null until initViewBinding runs, so
     * this must not be called earlier.
     */
    private void bindViews() {
        tab_layout = binding.tabLayout;
        view_pager = binding.viewPager;
        iv_back = binding.ivBack;
        tv_my_music = binding.tvMyMusic;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        bindViews();
        instance = InitializedEntity.getInstance(this);
        newPlayLoopBeans = instance.getNewPlayLoopBeans();
        initFragmentData();
        LogUtils.e(newPlayLoopBeans.size());
        nowPosition = instance.getNowPosition();
        iv_back.setOnClickListener(v -> {
            finish();
        });
        // Reads the position from instance again on each click rather than using the nowPosition
        // cached at startup, so later changes are seen. Above 20 a toast is shown instead of
        // opening the player; e.g. 21 is blocked and 20 passes.
        tv_my_music.setOnClickListener(v -> {
            if (instance.getNowPosition() > 20){
                ToastUtils.show(getResources().getString(R.string.select_custom));
                return;
            }
            startActivity(new Intent(this, PlayMidiActivity.class));
        });
    }

    private void initFragmentData() {
        ViewPagerAdapter adapter = new ViewPagerAdapter(this);
        // Each fragment gets a numeric argument. With version 3 or higher the tabs read 4, 8, 12
        // and 16 plus the sections text for arguments 50, 60, 70 and 80, then the custom page with
        // 0. Tab order follows insertion order.
        if (instance.getReviseVersion() < 3){
            adapter.addFragment(new NewSelectMidiFragment(0),getResources().getString(R.string.custom_prefix));
        }else{
            adapter.addFragment(new NewSelectMidiFragment(50),4 + getResources().getString(R.string.sections));
            adapter.addFragment(new NewSelectMidiFragment(60),8 + getResources().getString(R.string.sections));
            adapter.addFragment(new NewSelectMidiFragment(70),12 + getResources().getString(R.string.sections));
            adapter.addFragment(new NewSelectMidiFragment(80),16 + getResources().getString(R.string.sections));
            adapter.addFragment(new NewSelectMidiFragment(0),getResources().getString(R.string.custom_prefix));
        }
        view_pager.setAdapter(adapter);
        // The mediator must be attached after setAdapter so it can build one tab per adapter page;
        // it asks the adapter for the title at each position.
        new TabLayoutMediator(tab_layout, view_pager, (tab, position) -> {
            tab.setText(adapter.getTitle(position));
        }).attach();
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater mInflater) {
        // Inflates with the activity's own inflater rather than mInflater; the result is kept in
        // binding for bindViews.
        binding =  ActivityPresetDrumBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_preset_drum;
    }
}

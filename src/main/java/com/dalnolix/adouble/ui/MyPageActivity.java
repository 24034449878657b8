/*
 * Hosts two other activities as pages of a ViewPager by starting them through a
 * LocalActivityManager and using their decor views as the page views. initView creates the
 * manager, restores its state from the saved bundle, builds the pages and then requests storage
 * and audio permissions. Each lifecycle callback here is forwarded to the manager, so the embedded
 * activities resume, pause, stop and are destroyed along with this one.
 */
package com.dalnolix.adouble.ui;

import android.Manifest;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.databinding.ActivityPageBinding;
import com.ziyouapp.basic_lib.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import util.ToastHelper;

public class MyPageActivity extends BaseActivity {

    private ViewPager viewPager;
    private Intent intentMain;
    private Intent intentSound;
    /**
     * Holds the two decor views in page order; the adapter takes its count and views from here, so
     * index 0 is the first page.
     */
    private final List<View> mViews = new ArrayList<>();
    private LocalActivityManager manager;
    ActivityPageBinding binding;

    private void initPager() {

        // 添加第1个View
        intentMain = new Intent(this, BluthPageActivity.class);
        // The string id keys the embedded activity inside the manager, and its window's decor view
        // becomes page 0.
        View mainView = manager.startActivity("intentMain", intentMain).getDecorView();

        // 添加第2个View
        intentSound = new Intent(this, SoundPageActivity.class);
        View soundView = manager.startActivity("intentSound", intentSound).getDecorView();


        mViews.add(mainView);
        mViews.add(soundView);

        PagerAdapter pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return mViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is the view itself, because instantiateItem returns the same
                // view it adds.
                return view == object;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Only detaches the view; the embedded activity stays in the manager, so the page
                // can be added again later.
                container.removeView(mViews.get(position));
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(mViews.get(position));
                return mViews.get(position);
            }
        };

        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        viewPager = binding.viewpager;
        // manager必须在oncreate()方法内部创建，否则报错，这里是创建一个LocalActivityManager管理多个Activity
        manager = new LocalActivityManager(this, true);
        // 注意：这里一定要将activity的指定的状态保存下来
        manager.dispatchCreate(savedInstanceState);
        initPager();
        checkPublishPermission();
    }

    @Override
    protected void onResume() {
        super.onResume();
        manager.dispatchResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // isFinishing tells the manager whether the embedded activities should finish too.
        manager.dispatchPause(isFinishing());
    }

    @Override
    protected void onStop() {
        super.onStop();
        manager.dispatchStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manager.dispatchDestroy(isFinishing());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_page;
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding = ActivityPageBinding.inflate(getLayoutInflater());
        return binding;
    }


    /**
     * Requests the three permissions together and receives one combined result; a denial shows a
     * toast. The returned value is always true and does not reflect the grant.
     */
    private boolean checkPublishPermission() {
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO

        )
                .subscribe(granted -> {
                    if (!granted) {
                        ToastHelper.show("未授权权限，部分功能不能使用");
                    }
                });
        return true;
    }
}

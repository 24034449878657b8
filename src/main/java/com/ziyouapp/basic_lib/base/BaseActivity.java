/*
 * Base activity that stores itself as both mContext and mActivity, sets its content view, and then
 * hands over to initView. It also offers helpers that add, hide or show a fragment, each in a
 * transaction of its own.
 */
package com.ziyouapp.basic_lib.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * 所有页面的基类: 内容取 initViewBinding 返回的 binding 的根视图, 没有 binding 时取 getLayoutId 的布局,
 * 然后调用 initView.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    protected Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        // initViewBinding is asked on every create. If it returns null and getLayoutId is 0, no
        // content view is set, but initView still runs.
        ViewBinding binding = initViewBinding(getLayoutInflater());
        if (binding != null) {
            setContentView(binding.getRoot());
        } else if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        // Runs after the content view is set, so views can be looked up inside initView.
        initView(savedInstanceState);
    }

    public abstract int getLayoutId();

    /**
     * 返回页面的 ViewBinding; 不用 binding 的页面返回 null, 内容取 getLayoutId 的布局.
     */
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        return null;
    }

    public abstract void initView(Bundle savedInstanceState);

    /**
     * 添加一个fragment
     */
    protected void addFragment(int containerId, Fragment f) {
        // Each helper commits its own transaction while allowing state loss. A call made after the
        // activity state is saved does not throw, but the change can be lost on restore.
        getSupportFragmentManager().beginTransaction().add(containerId, f).commitAllowingStateLoss();
    }

    /**
     * 隐藏一个fragment
     */
    protected void hideFragment(Fragment f) {
        getSupportFragmentManager().beginTransaction().hide(f).commitAllowingStateLoss();
    }

    /**
     * 显示一个fragment
     */
    protected void showFragment(Fragment f) {
        getSupportFragmentManager().beginTransaction().show(f).commitAllowingStateLoss();
    }
}

/*
 * Fragment base that keeps the attaching context, builds its view from a binding or a layout, and
 * calls init once the view exists. It calls lazyLoadData the first time the fragment is both
 * resumed and not hidden. onResume and onHiddenChanged share the mLoaded flag, so whichever first
 * sees that state triggers the single load.
 */
package com.ziyouapp.basic_lib.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * 所有fragment的基类: 视图取 initViewBinding 返回的 binding 的根视图, 没有 binding 时取 getLayoutId 的布局,
 * 视图建好后调用 init.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    protected Activity mActivity;
    /**
     * Set once lazyLoadData has run and never reset here, so a recreated view does not load again
     * while this instance lives.
     */
    private boolean mLoaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewBinding binding = initViewBinding(inflater, container);
        if (binding != null) {
            return binding.getRoot();
        }
        if (getLayoutId() != 0) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            return inflater.inflate(getLayoutId(), container, false);
        }
        // With neither a binding nor a layout the fragment has no view, so onViewCreated and init
        // are not called.
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment added while hidden skips the load here and waits for onHiddenChanged.
        if (!mLoaded && !isHidden()) {
            mLoaded = true;
            lazyLoadData();
        }
    }

    /**
     * A fragment hidden before its resume loads when it is first shown.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // isResumed blocks a load when the fragment is shown before it resumes; onResume covers
        // that case.
        if (!mLoaded && !hidden && isResumed()) {
            mLoaded = true;
            lazyLoadData();
        }
    }

    /**
     * 第一次显示时调用一次
     */
    protected void lazyLoadData() {
    }

    public abstract int getLayoutId();

    protected abstract ViewBinding initViewBinding(LayoutInflater inflater, ViewGroup container);

    protected abstract void init();
}

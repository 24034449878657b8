/*
 * Binds three clickable rows in MoreFragment's layout, rl_loop, rl_tuner and rl_metro, to its
 * onViewClick method, and exposes only rl_loop to the fragment as a typed field. The constructor
 * finds each row, stores it for cleanup and installs a debouncing listener. unbind clears the
 * fragment field, then removes each listener. The constructor must run first, and unbind works
 * once.
 */
package com.dalnolix.adouble.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.dalnolix.adouble.R;

public class MoreFragment_ViewBinding implements Unbinder {
    private MoreFragment target;
    private View rlLoopView;
    private View rlTunerView;
    private View rlMetroView;

    public MoreFragment_ViewBinding(final MoreFragment target, View source) {
        this.target = target;

        // rl_loop is bound twice over: castView throws if the found view is not a
        // ShapeRelativeLayout, then the same view gets the click listener. A missing id throws
        // from findRequiredView before the cast.
        View view = Utils
                .findRequiredView(source, R.id.rl_loop, "field 'rl_loop' and method 'onViewClick'");
        target.rl_loop = Utils.castView(view, R.id.rl_loop, "field 'rl_loop'", ShapeRelativeLayout.class);
        this.rlLoopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                target.onViewClick(view2);
            }
        });

        // rl_tuner and rl_metro only receive listeners; the fragment gets no field for them, so
        // rlTunerView and rlMetroView are the sole references used to detach them.
        View view2 = Utils
                .findRequiredView(source, R.id.rl_tuner, "method 'onViewClick'");
        this.rlTunerView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view3) {
                target.onViewClick(view3);
            }
        });
        View view3 = Utils
                .findRequiredView(source, R.id.rl_metro, "method 'onViewClick'");
        this.rlMetroView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view4) {
                target.onViewClick(view4);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // The local copy is needed because this.target is nulled before the fragment's rl_loop
        // field is cleared through it.
        MoreFragment moreFragment = this.target;
        if (moreFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        moreFragment.rl_loop = null;
        this.rlLoopView.setOnClickListener(null);
        this.rlLoopView = null;
        this.rlTunerView.setOnClickListener(null);
        this.rlTunerView = null;
        this.rlMetroView.setOnClickListener(null);
        this.rlMetroView = null;
    }
}

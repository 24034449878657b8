/*
 * Connects the rateRaiseButton and rateReduceButton views under a fragment's layout root to
 * HomeMusicFragment.onViewClick, and later disconnects them. The constructor finds both views,
 * keeps them in fields and gives each a debouncing click listener that forwards the clicked view.
 * unbind removes those listeners and drops every reference. The constructor must run before
 * unbind, and unbind may run only once.
 */
package com.dalnolix.adouble.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnolix.adouble.R;

public class HomeMusicFragment_ViewBinding implements Unbinder {
    private HomeMusicFragment target;
    private View rateRaiseButton;
    private View rateReduceButton;

    /**
     * Each lookup throws IllegalStateException, naming the id and the quoted binding, if the root
     * lacks that view, so source must be the fragment's inflated layout. Both listeners pass on
     * the clicked view itself, which is the only thing the single onViewClick method has to tell
     * raise from reduce.
     */
    public HomeMusicFragment_ViewBinding(final HomeMusicFragment target, View source) {
        this.target = target;

        View view = Utils
                .findRequiredView(source, R.id.rateRaiseButton, "method 'onViewClick'");
        this.rateRaiseButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                target.onViewClick(view2);
            }
        });
        View view2 = Utils
                .findRequiredView(source, R.id.rateReduceButton, "method 'onViewClick'");
        this.rateReduceButton = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view3) {
                target.onViewClick(view3);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // A null target marks this binder as already unbound, so a repeated call fails here before
        // it reaches the already-nulled view fields.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        this.rateRaiseButton.setOnClickListener(null);
        this.rateRaiseButton = null;
        this.rateReduceButton.setOnClickListener(null);
        this.rateReduceButton = null;
    }
}

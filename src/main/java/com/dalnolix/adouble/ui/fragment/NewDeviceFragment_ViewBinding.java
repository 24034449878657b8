/*
 * Builds the tab bar binding for NewDeviceFragment. Five RelativeLayout containers, home, eq,
 * tone, more and mine, are found, stored in the fragment's fields and routed to onViewClick. Five
 * CheckableTextView labels are stored as fields with no listener. The private layout*View fields
 * exist only so unbind can detach the five listeners; unbind first nulls every fragment field
 * through a saved reference, then detaches and drops each container. The constructor must run
 * first, and a second unbind throws.
 */
package com.dalnolix.adouble.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnolix.adouble.R;
import com.dalnolix.adouble.view.CheckableTextView;

public class NewDeviceFragment_ViewBinding implements Unbinder {
    private NewDeviceFragment target;
    private View layoutHomeView;
    private View layoutEqView;
    private View layoutToneView;
    private View layoutMoreView;
    private View layoutMineView;

    public NewDeviceFragment_ViewBinding(final NewDeviceFragment target, View source) {
        this.target = target;

        // Each container follows the same three steps: a required lookup that throws
        // IllegalStateException if the id is missing, castView that throws if the view is not a
        // RelativeLayout, then a debouncing listener. The library's debounce flag is shared by all
        // its listeners, so taps on two different tabs in the same frame reach onViewClick only
        // once.
        View view = Utils
                .findRequiredView(source, R.id.layout_home, "field 'layout_home' and method 'onViewClick'");
        target.layout_home = Utils.castView(view, R.id.layout_home, "field 'layout_home'", RelativeLayout.class);
        this.layoutHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                target.onViewClick(view2);
            }
        });
        View view2 = Utils
                .findRequiredView(source, R.id.layout_eq, "field 'layout_eq' and method 'onViewClick'");
        target.layout_eq = Utils.castView(view2, R.id.layout_eq, "field 'layout_eq'", RelativeLayout.class);
        this.layoutEqView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view3) {
                target.onViewClick(view3);
            }
        });
        View view3 = Utils
                .findRequiredView(source, R.id.layout_tone, "field 'layout_tone' and method 'onViewClick'");
        target.layout_tone = Utils.castView(view3, R.id.layout_tone, "field 'layout_tone'", RelativeLayout.class);
        this.layoutToneView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view4) {
                target.onViewClick(view4);
            }
        });
        View view4 = Utils
                .findRequiredView(source, R.id.layout_more, "field 'layout_more' and method 'onViewClick'");
        target.layout_more = Utils.castView(view4, R.id.layout_more, "field 'layout_more'", RelativeLayout.class);
        this.layoutMoreView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view5) {
                target.onViewClick(view5);
            }
        });
        View view5 = Utils
                .findRequiredView(source, R.id.layout_mine, "field 'layout_mine' and method 'onViewClick'");
        target.layout_mine = Utils.castView(view5, R.id.layout_mine, "field 'layout_mine'", RelativeLayout.class);
        this.layoutMineView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view6) {
                target.onViewClick(view6);
            }
        });
        // The labels are bound after all five containers and get no click handling;
        // findRequiredViewAsType both finds and type-checks, throwing for a missing id or a view
        // that is not a CheckableTextView.
        target.tv_home = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tv_home'", CheckableTextView.class);
        target.tv_eq = Utils.findRequiredViewAsType(source, R.id.tv_eq, "field 'tv_eq'", CheckableTextView.class);
        target.tv_tone = Utils.findRequiredViewAsType(source, R.id.tv_tone, "field 'tv_tone'", CheckableTextView.class);
        target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", CheckableTextView.class);
        target.tv_mine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tv_mine'", CheckableTextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // Holding target in a local lets the code null the field first, which marks the binder as
        // unbound, while still clearing the fragment's ten fields below.
        NewDeviceFragment newDeviceFragment = this.target;
        if (newDeviceFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // All ten fragment fields are cleared, so after unbind the fragment must not touch
        // layout_* or tv_* until a new binding assigns them.
        newDeviceFragment.layout_home = null;
        newDeviceFragment.layout_eq = null;
        newDeviceFragment.layout_tone = null;
        newDeviceFragment.layout_more = null;
        newDeviceFragment.layout_mine = null;
        newDeviceFragment.tv_home = null;
        newDeviceFragment.tv_eq = null;
        newDeviceFragment.tv_tone = null;
        newDeviceFragment.tv_more = null;
        newDeviceFragment.tv_mine = null;
        // The listeners are removed as well as the references, because each listener captured the
        // fragment through the constructor parameter; nulling only the fields would leave the
        // fragment reachable from the views.
        this.layoutHomeView.setOnClickListener(null);
        this.layoutHomeView = null;
        this.layoutEqView.setOnClickListener(null);
        this.layoutEqView = null;
        this.layoutToneView.setOnClickListener(null);
        this.layoutToneView = null;
        this.layoutMoreView.setOnClickListener(null);
        this.layoutMoreView = null;
        this.layoutMineView.setOnClickListener(null);
        this.layoutMineView = null;
    }
}

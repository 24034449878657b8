/*
 * Binds NewHomeFragment's home screen views and click targets. The constructor fills twelve
 * fragment fields, two lists, power, selection and connection indicators, the refresh layout, the
 * device name and two text buttons. Four views get debouncing listeners that forward to
 * onViewClick: three of the field views plus tv_add, which has no field. unbind clears the twelve
 * fields through a saved reference, then detaches and drops the four listener views; a second call
 * throws.
 */
package com.dalnolix.adouble.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalnolix.adouble.R;

public class NewHomeFragment_ViewBinding implements Unbinder {
    private NewHomeFragment target;
    private View llUnSelectView;
    private View tvAllCloudView;
    private View tvUnConnectView;
    private View tvAddView;

    public NewHomeFragment_ViewBinding(final NewHomeFragment target, View source) {
        this.target = target;

        // Plain field bindings: each throws IllegalStateException if the id is missing or the view
        // is not of the given class, so the layout must match these types exactly or by subclass.
        target.rv_music_type = Utils.findRequiredViewAsType(source, R.id.rv_music_type, "field 'rv_music_type'", RecyclerView.class);
        target.rv_music_cloud = Utils.findRequiredViewAsType(source, R.id.rv_music_cloud, "field 'rv_music_cloud'", RecyclerView.class);
        target.iv_power = Utils.findRequiredViewAsType(source, R.id.iv_power, "field 'iv_power'", ImageView.class);
        target.tv_power = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tv_power'", TextView.class);
        target.iv_select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);
        // ll_un_select is both a LinearLayout field and a click target; the same View object is
        // cast, stored for cleanup and given a listener.
        View view = Utils
                .findRequiredView(source, R.id.ll_un_select, "field 'll_un_select' and method 'onViewClick'");
        target.ll_un_select = Utils.castView(view, R.id.ll_un_select, "field 'll_un_select'", LinearLayout.class);
        this.llUnSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                target.onViewClick(view2);
            }
        });
        target.iv_connect = Utils.findRequiredViewAsType(source, R.id.iv_connect, "field 'iv_connect'", ImageView.class);
        target.tv_connect = Utils.findRequiredViewAsType(source, R.id.tv_connect, "field 'tv_connect'", TextView.class);
        // The field is refreshlayout but the id is swipe_refresh_layout, so renaming either side
        // needs this line updated; the view must be a SmartRefreshLayout.
        target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'refreshlayout'", SmartRefreshLayout.class);
        target.tv_device_name = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tv_device_name'", TextView.class);
        // tv_allCloud is exposed as a TextView and also forwards its clicks, so the fragment can
        // change its text while taps still reach onViewClick.
        View view2 = Utils
                .findRequiredView(source, R.id.tv_allCloud, "field 'tv_allCloud' and method 'onViewClick'");
        target.tv_allCloud = Utils.castView(view2, R.id.tv_allCloud, "field 'tv_allCloud'", TextView.class);
        this.tvAllCloudView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view3) {
                target.onViewClick(view3);
            }
        });
        // The cast requires a ShapeTextView here, not a plain TextView, so the layout must declare
        // that class for tv_un_connect.
        View view3 = Utils
                .findRequiredView(source, R.id.tv_un_connect, "field 'tv_un_connect' and method 'onViewClick'");
        target.tv_un_connect = Utils.castView(view3, R.id.tv_un_connect, "field 'tv_un_connect'", ShapeTextView.class);
        this.tvUnConnectView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view4) {
                target.onViewClick(view4);
            }
        });

        // tv_add is clickable only; the fragment gets no field for it, so tvAddView is the sole
        // reference unbind uses to remove its listener.
        View view4 = Utils
                .findRequiredView(source, R.id.tv_add, "method 'onViewClick'");
        this.tvAddView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view5) {
                target.onViewClick(view5);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // The local reference is kept because this.target is nulled at once, before the fragment's
        // fields are cleared through it.
        NewHomeFragment newHomeFragment = this.target;
        if (newHomeFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        newHomeFragment.rv_music_type = null;
        newHomeFragment.rv_music_cloud = null;
        newHomeFragment.iv_power = null;
        newHomeFragment.tv_power = null;
        newHomeFragment.iv_select = null;
        newHomeFragment.ll_un_select = null;
        newHomeFragment.iv_connect = null;
        newHomeFragment.tv_connect = null;
        newHomeFragment.refreshlayout = null;
        newHomeFragment.tv_device_name = null;
        newHomeFragment.tv_allCloud = null;
        newHomeFragment.tv_un_connect = null;
        // Four listeners are detached, matching the four views that got one in the constructor;
        // the plain field views had none.
        this.llUnSelectView.setOnClickListener(null);
        this.llUnSelectView = null;
        this.tvAllCloudView.setOnClickListener(null);
        this.tvAllCloudView = null;
        this.tvUnConnectView.setOnClickListener(null);
        this.tvUnConnectView = null;
        this.tvAddView.setOnClickListener(null);
        this.tvAddView = null;
    }
}

/*
 * Sets up NewMainFragment's bottom navigation. The home, scene and mine containers are found as
 * RelativeLayouts, stored on the fragment and routed to onViewClick through debouncing listeners.
 * Three CheckableTextView labels and the msg_icon ImageView are stored as plain fields. unbind
 * clears all seven fragment fields, then removes the three listeners. The constructor must run
 * first, and unbind works once.
 */
package com.dalnolix.adouble.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnolix.adouble.R;
import com.dalnolix.adouble.view.CheckableTextView;

public class NewMainFragment_ViewBinding implements Unbinder {
    private NewMainFragment target;
    private View layoutHomeView;
    private View layoutSceneView;
    private View layoutMineView;

    public NewMainFragment_ViewBinding(final NewMainFragment target, View source) {
        this.target = target;

        // Each tab container is looked up as required and cast to RelativeLayout; a missing id or
        // a wrong type throws IllegalStateException, with the quoted field and method names in the
        // message. The same view is remembered in a private field so unbind can remove its
        // listener.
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
                .findRequiredView(source, R.id.layout_scene, "field 'layout_scene' and method 'onViewClick'");
        target.layout_scene = Utils.castView(view2, R.id.layout_scene, "field 'layout_scene'", RelativeLayout.class);
        this.layoutSceneView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view3) {
                target.onViewClick(view3);
            }
        });
        View view3 = Utils
                .findRequiredView(source, R.id.layout_mine, "field 'layout_mine' and method 'onViewClick'");
        target.layout_mine = Utils.castView(view3, R.id.layout_mine, "field 'layout_mine'", RelativeLayout.class);
        this.layoutMineView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view4) {
                target.onViewClick(view4);
            }
        });
        // These four views get no listener, so the fragment can only read or update them; msg_icon
        // must be an ImageView and the labels CheckableTextViews.
        target.tv_home = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tv_home'", CheckableTextView.class);
        target.tv_scene = Utils.findRequiredViewAsType(source, R.id.tv_scene, "field 'tv_scene'", CheckableTextView.class);
        target.tv_mine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tv_mine'", CheckableTextView.class);
        target.msg_icon = Utils.findRequiredViewAsType(source, R.id.msg_icon, "field 'msg_icon'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // Saving target first lets the null check and the clearing of the seven fields use one
        // reference after this.target is set to null.
        NewMainFragment newMainFragment = this.target;
        if (newMainFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        newMainFragment.layout_home = null;
        newMainFragment.layout_scene = null;
        newMainFragment.layout_mine = null;
        newMainFragment.tv_home = null;
        newMainFragment.tv_scene = null;
        newMainFragment.tv_mine = null;
        newMainFragment.msg_icon = null;
        // Only the three containers had listeners, so only they are detached; the anonymous
        // listeners hold the fragment, and removing them releases it from the views.
        this.layoutHomeView.setOnClickListener(null);
        this.layoutHomeView = null;
        this.layoutSceneView.setOnClickListener(null);
        this.layoutSceneView = null;
        this.layoutMineView.setOnClickListener(null);
        this.layoutMineView = null;
    }
}

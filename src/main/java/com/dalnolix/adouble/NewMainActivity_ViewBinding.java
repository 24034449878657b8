/*
 * Connects NewMainActivity to its layout: five RelativeLayouts (home, eq, tone, more, mine) are
 * looked up, stored in the activity and routed to onViewClick, then five CheckableTextViews are
 * stored without listeners. The private View fields keep the five clickable views apart from the
 * activity's fields, so unbind can still remove their listeners after the activity's references
 * are set to null. The constructor runs after the layout exists; unbind runs at most once after
 * it.
 */
package com.dalnolix.adouble;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnolix.adouble.view.CheckableTextView;

public class NewMainActivity_ViewBinding implements Unbinder {
  private NewMainActivity target;

  /**
   * Same view as target.layout_home; the following four fields match layout_eq, layout_tone,
   * layout_more and layout_mine in that order.
   */
  private View view7f09021d;

  private View view7f09021c;

  private View view7f090221;

  private View view7f09021f;

  private View view7f09021e;

  public NewMainActivity_ViewBinding(NewMainActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NewMainActivity_ViewBinding(final NewMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, with this description in the message, when
    // the id is absent; castView then throws if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.layout_home, "field 'layout_home' and method 'onViewClick'");
    target.layout_home = Utils.castView(view, R.id.layout_home, "field 'layout_home'", RelativeLayout.class);
    view7f09021d = view;
    // Each click passes through the debouncer before reaching onViewClick, so rapid repeated taps
    // on the tab layouts collapse into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_eq, "field 'layout_eq' and method 'onViewClick'");
    target.layout_eq = Utils.castView(view, R.id.layout_eq, "field 'layout_eq'", RelativeLayout.class);
    view7f09021c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_tone, "field 'layout_tone' and method 'onViewClick'");
    target.layout_tone = Utils.castView(view, R.id.layout_tone, "field 'layout_tone'", RelativeLayout.class);
    view7f090221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_more, "field 'layout_more' and method 'onViewClick'");
    target.layout_more = Utils.castView(view, R.id.layout_more, "field 'layout_more'", RelativeLayout.class);
    view7f09021f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_mine, "field 'layout_mine' and method 'onViewClick'");
    target.layout_mine = Utils.castView(view, R.id.layout_mine, "field 'layout_mine'", RelativeLayout.class);
    view7f09021e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tv_home = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tv_home'", CheckableTextView.class);
    target.tv_eq = Utils.findRequiredViewAsType(source, R.id.tv_eq, "field 'tv_eq'", CheckableTextView.class);
    target.tv_tone = Utils.findRequiredViewAsType(source, R.id.tv_tone, "field 'tv_tone'", CheckableTextView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", CheckableTextView.class);
    target.tv_mine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tv_mine'", CheckableTextView.class);
  }

  @Override
  public void unbind() {
    NewMainActivity target = this.target;
    // Guards against a second unbind, which would otherwise try to clear listeners on view fields
    // already set to null and fail with NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_home = null;
    target.layout_eq = null;
    target.layout_tone = null;
    target.layout_more = null;
    target.layout_mine = null;
    target.tv_home = null;
    target.tv_eq = null;
    target.tv_tone = null;
    target.tv_more = null;
    target.tv_mine = null;

    // Detaches each listener; the anonymous listeners hold the activity, so leaving them attached
    // would keep it reachable from the view tree.
    view7f09021d.setOnClickListener(null);
    view7f09021d = null;
    view7f09021c.setOnClickListener(null);
    view7f09021c = null;
    view7f090221.setOnClickListener(null);
    view7f090221 = null;
    view7f09021f.setOnClickListener(null);
    view7f09021f = null;
    view7f09021e.setOnClickListener(null);
    view7f09021e = null;
  }
}

/*
 * Connects MainActivity to its layout: three RelativeLayouts are looked up, stored in the activity
 * and wired to onViewClick, and four further views are stored without listeners. Each clickable
 * view is also kept in a private field of the binding, so unbind, which runs once after the
 * constructor, can still detach its listener after the activity's own fields are nulled.
 */
package com.dalnolix.adouble;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnolix.adouble.view.CheckableTextView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Holds the same view as target.layout_home; the next two View fields do the same for
   * layout_scene and layout_mine, so each listener stays reachable for removal.
   */
  private View view7f09021d;

  private View view7f090220;

  private View view7f09021e;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as root, so the whole activity tree is searched; calling this
    // before setContentView leaves required views missing and throws.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_home, "field 'layout_home' and method 'onViewClick'");
    target.layout_home = Utils.castView(view, R.id.layout_home, "field 'layout_home'", RelativeLayout.class);
    view7f09021d = view;
    // DebouncingOnClickListener drops a further click that arrives before the current one has been
    // handled, so a quick double tap reaches onViewClick once; all three layouts share this one
    // handler, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_scene, "field 'layout_scene' and method 'onViewClick'");
    target.layout_scene = Utils.castView(view, R.id.layout_scene, "field 'layout_scene'", RelativeLayout.class);
    view7f090220 = view;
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
    target.tv_scene = Utils.findRequiredViewAsType(source, R.id.tv_scene, "field 'tv_scene'", CheckableTextView.class);
    target.tv_mine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tv_mine'", CheckableTextView.class);
    target.msg_icon = Utils.findRequiredViewAsType(source, R.id.msg_icon, "field 'msg_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_home = null;
    target.layout_scene = null;
    target.layout_mine = null;
    target.tv_home = null;
    target.tv_scene = null;
    target.tv_mine = null;
    target.msg_icon = null;

    // Listeners are removed because each anonymous listener keeps a reference to the activity.
    view7f09021d.setOnClickListener(null);
    view7f09021d = null;
    view7f090220.setOnClickListener(null);
    view7f090220 = null;
    view7f09021e.setOnClickListener(null);
    view7f09021e = null;
  }
}

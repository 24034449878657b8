/*
 * Binds BluthPageActivity's scan, popup and pager views, and wires four views to onClickView
 * through debounced listeners. btn_search is both stored in the activity and clickable, while
 * rl_skip, iv_left and iv_right are only clickable, so the binding's private fields are the sole
 * references to them. unbind nulls the eleven activity fields, then removes all four listeners,
 * and may be called once.
 */
package com.dalnolix.adouble.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnolix.adouble.R;
import com.dalnolix.adouble.view.BottomPopupWindowView;

public class BluthPageActivity_ViewBinding implements Unbinder {
  private BluthPageActivity target;

  /**
   * Holds btn_search; the next three fields hold rl_skip, iv_left and iv_right, which the activity
   * never receives, so without these fields their listeners could not be removed.
   */
  private View view7f0900c9;

  private View view7f090386;

  private View view7f0901e9;

  private View view7f0901fc;

  public BluthPageActivity_ViewBinding(BluthPageActivity target) {
    // Search root is the decor view; construct only after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public BluthPageActivity_ViewBinding(final BluthPageActivity target, View source) {
    this.target = target;

    View view;
    target.iv_connect = Utils.findRequiredViewAsType(source, R.id.iv_connect, "field 'iv_connect'", ImageView.class);
    target.tv_scan_status = Utils.findRequiredViewAsType(source, R.id.tv_scan_status, "field 'tv_scan_status'", TextView.class);
    target.bottom_popup = Utils.findRequiredViewAsType(source, R.id.bottom_popup, "field 'bottom_popup'", BottomPopupWindowView.class);
    target.tv_bluth_describe = Utils.findRequiredViewAsType(source, R.id.tv_bluth_describe, "field 'tv_bluth_describe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'onClickView'");
    target.btn_search = Utils.castView(view, R.id.btn_search, "field 'btn_search'", Button.class);
    view7f0900c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      // Debouncing collapses rapid repeated taps on the search button into one onClickView call.
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.rl_ble_page = Utils.findRequiredViewAsType(source, R.id.rl_ble_page, "field 'rl_ble_page'", RelativeLayout.class);
    // The field type is ViewPager2; castView throws if the layout holds a different pager class
    // under this id.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
    target.tv_study = Utils.findRequiredViewAsType(source, R.id.tv_study, "field 'tv_study'", TextView.class);
    target.tv_skip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'tv_skip'", TextView.class);
    target.iv_move = Utils.findRequiredViewAsType(source, R.id.iv_move, "field 'iv_move'", ImageView.class);
    target.ll_move = Utils.findRequiredViewAsType(source, R.id.ll_move, "field 'll_move'", LinearLayout.class);
    // The description names only the method, because this view is looked up just to attach the
    // click handler and is not stored in the activity.
    view = Utils.findRequiredView(source, R.id.rl_skip, "method 'onClickView'");
    view7f090386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClickView'");
    view7f0901e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClickView'");
    view7f0901fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BluthPageActivity target = this.target;
    // A second call throws here rather than reaching the null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_connect = null;
    target.tv_scan_status = null;
    target.bottom_popup = null;
    target.tv_bluth_describe = null;
    target.btn_search = null;
    target.rl_ble_page = null;
    target.viewPager = null;
    target.tv_study = null;
    target.tv_skip = null;
    target.iv_move = null;
    target.ll_move = null;

    // Listeners are cleared after the fields because these private references survive the nulling
    // above; each anonymous listener captures the activity.
    view7f0900c9.setOnClickListener(null);
    view7f0900c9 = null;
    view7f090386.setOnClickListener(null);
    view7f090386 = null;
    view7f0901e9.setOnClickListener(null);
    view7f0901e9 = null;
    view7f0901fc.setOnClickListener(null);
    view7f0901fc = null;
  }
}

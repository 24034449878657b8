/*
 * Binds AfterSalesActivity's view pager and header as plain fields, and tv_fw, rl_sh and rl_ls as
 * fields that also forward debounced clicks to onClickView. The binding keeps its own reference to
 * each clickable view so unbind can remove the listeners after nulling the activity's fields;
 * unbind works once and throws on a second call.
 */
package com.dalnolix.adouble.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnolix.adouble.R;
import com.dalnolix.adouble.view.HeaderViewBgWhiteBack;

public class AfterSalesActivity_ViewBinding implements Unbinder {
  private AfterSalesActivity target;

  /**
   * Same view as target.tv_fw; the next two fields hold rl_sh and rl_ls, and they are needed
   * because the activity's fields are cleared before the listeners are.
   */
  private View view7f0904f1;

  private View view7f090385;

  private View view7f09037a;

  public AfterSalesActivity_ViewBinding(AfterSalesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AfterSalesActivity_ViewBinding(final AfterSalesActivity target, View source) {
    this.target = target;

    View view;
    // Views with no click handler are fetched with findRequiredViewAsType, which looks up and
    // casts in one step and throws IllegalStateException if the id is missing or the type is
    // wrong.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.head_loop_view = Utils.findRequiredViewAsType(source, R.id.head_loop_view, "field 'head_loop_view'", HeaderViewBgWhiteBack.class);
    view = Utils.findRequiredView(source, R.id.tv_fw, "field 'tv_fw' and method 'onClickView'");
    target.tv_fw = Utils.castView(view, R.id.tv_fw, "field 'tv_fw'", TextView.class);
    view7f0904f1 = view;
    // One handler serves all three views, so onClickView has to branch on the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sh, "field 'rl_sh' and method 'onClickView'");
    target.rl_sh = Utils.castView(view, R.id.rl_sh, "field 'rl_sh'", RelativeLayout.class);
    view7f090385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ls, "field 'rl_ls' and method 'onClickView'");
    target.rl_ls = Utils.castView(view, R.id.rl_ls, "field 'rl_ls'", RelativeLayout.class);
    view7f09037a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AfterSalesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.head_loop_view = null;
    target.tv_fw = null;
    target.rl_sh = null;
    target.rl_ls = null;

    view7f0904f1.setOnClickListener(null);
    view7f0904f1 = null;
    view7f090385.setOnClickListener(null);
    view7f090385 = null;
    view7f09037a.setOnClickListener(null);
    view7f09037a = null;
  }
}

/*
 * Attaches debounced click listeners to six views of StudyActivity's layout, all forwarding to
 * onViewClick. Only ll_truner1 is stored in an activity field, cast to ShapeLinearLayout. The
 * other five are looked up purely for their clicks and kept only in private fields so unbind can
 * detach them. unbind may run once; a repeat call throws.
 */
package com.dalnolix.adouble.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.dalnolix.adouble.R;

public class StudyActivity_ViewBinding implements Unbinder {
  private StudyActivity target;

  /**
   * There are six View fields, one per listener, and five of them have no matching activity field.
   */
  private View llTruner1View;

  private View llMeterView;

  private View llDrumView;

  private View llLoopView;

  private View tvQuView;

  private View tvMineView;

  public StudyActivity_ViewBinding(StudyActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public StudyActivity_ViewBinding(final StudyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_truner1, "field 'll_truner1' and method 'onViewClick'");
    target.ll_truner1 = Utils.castView(view, R.id.ll_truner1, "field 'll_truner1'", ShapeLinearLayout.class);
    llTruner1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The description names only the method, because there is no field for this view; if the id is
    // missing, the exception message carries this text.
    view = Utils.findRequiredView(source, R.id.ll_meter, "method 'onViewClick'");
    llMeterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_drum, "method 'onViewClick'");
    llDrumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_loop, "method 'onViewClick'");
    llLoopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qu, "method 'onViewClick'");
    tvQuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine, "method 'onViewClick'");
    tvMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only one activity field exists to null; the other five views are released through the
    // private fields below.
    target.ll_truner1 = null;

    // Clearing each listener drops its captured reference to the activity before the private View
    // field is nulled.
    llTruner1View.setOnClickListener(null);
    llTruner1View = null;
    llMeterView.setOnClickListener(null);
    llMeterView = null;
    llDrumView.setOnClickListener(null);
    llDrumView = null;
    llLoopView.setOnClickListener(null);
    llLoopView = null;
    tvQuView.setOnClickListener(null);
    tvQuView = null;
    tvMineView.setOnClickListener(null);
    tvMineView = null;
  }
}

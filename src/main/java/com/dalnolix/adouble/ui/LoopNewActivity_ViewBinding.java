/*
 * Binds LoopNewActivity's layout: nine views become activity fields, and twelve views get a
 * debouncing click listener that passes the clicked view to the activity's onClick. Only
 * ll_bpm_set is both a field and a click target. The other eleven clicked views are kept only in
 * this class's private fields, so unbind is the only place that can detach their listeners.
 * Construct it after the content view is set, and call unbind once.
 */
package com.dalnolix.adouble.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.view.CustomCircleView;

public class LoopNewActivity_ViewBinding implements Unbinder {
  private LoopNewActivity target;

  /**
   * Every view holding a listener is kept here, because eleven of them are never stored in the
   * activity and would otherwise be unreachable when listeners must be removed.
   */
  private View llBpmSetClickView;

  private View llTurnerClickView;

  private View llMidiClickView;

  private View tvSubtractClickView;

  private View tvAddClickView;

  private View llDeleteLoopClickView;

  private View llDrumListClickView;

  private View llRecoverLoopClickView;

  private View llLoopClickView;

  private View llPlayClickView;

  private View llPauseClickView;

  private View llRecordClickView;

  public LoopNewActivity_ViewBinding(LoopNewActivity target) {
    // Resolves ids against the window's decor view, which requires the activity's content view to
    // be set first.
    this(target, target.getWindow().getDecorView());
  }

  public LoopNewActivity_ViewBinding(final LoopNewActivity target, View source) {
    this.target = target;

    target.custom_circle = Utils.findRequiredViewAsType(source, R.id.custom_circle, "field 'custom_circle'", CustomCircleView.class);
    target.tv_bpm = Utils.findRequiredViewAsType(source, R.id.tv_bpm, "field 'tv_bpm'", TextView.class);
    target.tv_now_index = Utils.findRequiredViewAsType(source, R.id.tv_now_index, "field 'tv_now_index'", TextView.class);
    target.tv_now_name = Utils.findRequiredViewAsType(source, R.id.tv_now_name, "field 'tv_now_name'", TextView.class);
    target.tv_loop_number = Utils.findRequiredViewAsType(source, R.id.tv_loop_number, "field 'tv_loop_number'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.ll_bpm_set, "field 'll_bpm_set' and method 'onClick'");
    // The cast expects ShapeLinearLayout from the shape library; any other class at this id makes
    // castView throw during construction.
    target.ll_bpm_set = Utils.castView(view, R.id.ll_bpm_set, "field 'll_bpm_set'", ShapeLinearLayout.class);
    llBpmSetClickView = view;
    // The debouncing listener suppresses repeated clicks until the main thread re-enables them, so
    // a double tap on the BPM control calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_record = Utils.findRequiredViewAsType(source, R.id.iv_record, "field 'iv_record'", ImageView.class);
    target.iv_loop_state = Utils.findRequiredViewAsType(source, R.id.iv_loop_state, "field 'iv_loop_state'", ImageView.class);
    target.tv_now_bar = Utils.findRequiredViewAsType(source, R.id.tv_now_bar, "field 'tv_now_bar'", TextView.class);
    // No activity field receives this view, so the description names only the method; that wording
    // is what an error for a missing id reports.
    view = Utils.findRequiredView(source, R.id.ll_turner, "method 'onClick'");
    llTurnerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_midi, "method 'onClick'");
    llMidiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_subtract, "method 'onClick'");
    tvSubtractClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    tvAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete_loop, "method 'onClick'");
    llDeleteLoopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_drum_list, "method 'onClick'");
    llDrumListClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recover_loop, "method 'onClick'");
    llRecoverLoopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_loop, "method 'onClick'");
    llLoopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_play, "method 'onClick'");
    llPlayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pause, "method 'onClick'");
    llPauseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_record, "method 'onClick'");
    llRecordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoopNewActivity target = this.target;
    // Clearing target first turns a repeated unbind into an IllegalStateException before the
    // click-view fields, which are null after the first call, are dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.custom_circle = null;
    target.tv_bpm = null;
    target.tv_now_index = null;
    target.tv_now_name = null;
    target.tv_loop_number = null;
    target.ll_bpm_set = null;
    target.iv_record = null;
    target.iv_loop_state = null;
    target.tv_now_bar = null;

    // Removing each listener drops the captured activity reference and prevents clicks after
    // unbind from reaching onClick.
    llBpmSetClickView.setOnClickListener(null);
    llBpmSetClickView = null;
    llTurnerClickView.setOnClickListener(null);
    llTurnerClickView = null;
    llMidiClickView.setOnClickListener(null);
    llMidiClickView = null;
    tvSubtractClickView.setOnClickListener(null);
    tvSubtractClickView = null;
    tvAddClickView.setOnClickListener(null);
    tvAddClickView = null;
    llDeleteLoopClickView.setOnClickListener(null);
    llDeleteLoopClickView = null;
    llDrumListClickView.setOnClickListener(null);
    llDrumListClickView = null;
    llRecoverLoopClickView.setOnClickListener(null);
    llRecoverLoopClickView = null;
    llLoopClickView.setOnClickListener(null);
    llLoopClickView = null;
    llPlayClickView.setOnClickListener(null);
    llPlayClickView = null;
    llPauseClickView.setOnClickListener(null);
    llPauseClickView = null;
    llRecordClickView.setOnClickListener(null);
    llRecordClickView = null;
  }
}

/*
 * Binds the activity_using_data layout, whose LinearLayout root holds twenty-three required child
 * views. Eighteen of them form six sets of TextView, ProgressBar and TextView: Drum, EQ, Effector,
 * Loop, Metronome and Tuner. The other five are TimeTV, an LRCalendarView, dateText, a separate
 * ProgressBar and a HeaderViewBgWhiteBack. inflate turns the layout resource into a view tree and
 * passes its root to bind, which looks up every child by id in a fixed order. The binding is
 * constructed only when all children are found, so its public final fields are never null.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.adouble.R;
import com.dalnolix.adouble.view.HeaderViewBgWhiteBack;
import com.dalnolix.adouble.view.LRCalendarView;

/**
 * Binding for R.layout.activity_using_data.
 */
public final class ActivityUsingDataBinding implements ViewBinding {
  /**
   * Kept so getRoot can return the exact view bind was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView DrumLab;

  /**
   * Field names drop the underscore of their ids: this one is bound from R.id.Drum_Pro. EQPro,
   * EffectorPro, LoopPro, MetronomePro and TunerPro are bound the same way from their _Pro ids.
   */
  @NonNull
  public final ProgressBar DrumPro;

  @NonNull
  public final TextView DrumTV;

  @NonNull
  public final TextView EQLab;

  @NonNull
  public final ProgressBar EQPro;

  @NonNull
  public final TextView EQTV;

  @NonNull
  public final TextView EffectorLab;

  @NonNull
  public final ProgressBar EffectorPro;

  @NonNull
  public final TextView EffectorTV;

  @NonNull
  public final TextView LoopLab;

  @NonNull
  public final ProgressBar LoopPro;

  @NonNull
  public final TextView LoopTV;

  @NonNull
  public final TextView MetronomeLab;

  @NonNull
  public final ProgressBar MetronomePro;

  @NonNull
  public final TextView MetronomeTV;

  /**
   * A lone TextView, not part of the six Lab/Pro/TV sets, bound from R.id.TimeTV.
   */
  @NonNull
  public final TextView TimeTV;

  @NonNull
  public final TextView TunerLab;

  @NonNull
  public final ProgressBar TunerPro;

  @NonNull
  public final TextView TunerTV;

  /**
   * Typed as the app's LRCalendarView, so bind throws ClassCastException at the assignment if the
   * view under R.id.bottom_bar is of another class.
   */
  @NonNull
  public final LRCalendarView bottomBar;

  @NonNull
  public final TextView dateText;

  /**
   * A ProgressBar separate from the six *Pro bars, bound from R.id.progressBar.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final HeaderViewBgWhiteBack usingHeadView;

  /**
   * Parameters are positional, and many neighbours share a type. The argument order in bind must
   * therefore match this list exactly: swapping two TextView arguments would compile and silently
   * bind the wrong views.
   */
  private ActivityUsingDataBinding(@NonNull LinearLayout rootView, @NonNull TextView DrumLab,
      @NonNull ProgressBar DrumPro, @NonNull TextView DrumTV, @NonNull TextView EQLab,
      @NonNull ProgressBar EQPro, @NonNull TextView EQTV, @NonNull TextView EffectorLab,
      @NonNull ProgressBar EffectorPro, @NonNull TextView EffectorTV, @NonNull TextView LoopLab,
      @NonNull ProgressBar LoopPro, @NonNull TextView LoopTV, @NonNull TextView MetronomeLab,
      @NonNull ProgressBar MetronomePro, @NonNull TextView MetronomeTV, @NonNull TextView TimeTV,
      @NonNull TextView TunerLab, @NonNull ProgressBar TunerPro, @NonNull TextView TunerTV,
      @NonNull LRCalendarView bottomBar, @NonNull TextView dateText,
      @NonNull ProgressBar progressBar, @NonNull HeaderViewBgWhiteBack usingHeadView) {
    this.rootView = rootView;
    this.DrumLab = DrumLab;
    this.DrumPro = DrumPro;
    this.DrumTV = DrumTV;
    this.EQLab = EQLab;
    this.EQPro = EQPro;
    this.EQTV = EQTV;
    this.EffectorLab = EffectorLab;
    this.EffectorPro = EffectorPro;
    this.EffectorTV = EffectorTV;
    this.LoopLab = LoopLab;
    this.LoopPro = LoopPro;
    this.LoopTV = LoopTV;
    this.MetronomeLab = MetronomeLab;
    this.MetronomePro = MetronomePro;
    this.MetronomeTV = MetronomeTV;
    this.TimeTV = TimeTV;
    this.TunerLab = TunerLab;
    this.TunerPro = TunerPro;
    this.TunerTV = TunerTV;
    this.bottomBar = bottomBar;
    this.dateText = dateText;
    this.progressBar = progressBar;
    this.usingHeadView = usingHeadView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsingDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the caller receives a detached root and
    // adds it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsingDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the layout's own root
    // rather than parent. Attaching happens by hand afterwards, which requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_using_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsingDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup writes id before searching, so if this first one fails the error reports
      // R.id.DrumLab. A view missing further down reports its own id, and lookups after it are
      // skipped.
      id = R.id.DrumLab;
      TextView DrumLab = ViewBindings.findChildViewById(rootView, id);
      if (DrumLab == null) {
        break missingId;
      }

      id = R.id.Drum_Pro;
      ProgressBar DrumPro = ViewBindings.findChildViewById(rootView, id);
      if (DrumPro == null) {
        break missingId;
      }

      id = R.id.DrumTV;
      TextView DrumTV = ViewBindings.findChildViewById(rootView, id);
      if (DrumTV == null) {
        break missingId;
      }

      id = R.id.EQLab;
      TextView EQLab = ViewBindings.findChildViewById(rootView, id);
      if (EQLab == null) {
        break missingId;
      }

      id = R.id.EQ_Pro;
      ProgressBar EQPro = ViewBindings.findChildViewById(rootView, id);
      if (EQPro == null) {
        break missingId;
      }

      id = R.id.EQTV;
      TextView EQTV = ViewBindings.findChildViewById(rootView, id);
      if (EQTV == null) {
        break missingId;
      }

      id = R.id.EffectorLab;
      TextView EffectorLab = ViewBindings.findChildViewById(rootView, id);
      if (EffectorLab == null) {
        break missingId;
      }

      id = R.id.Effector_Pro;
      ProgressBar EffectorPro = ViewBindings.findChildViewById(rootView, id);
      if (EffectorPro == null) {
        break missingId;
      }

      id = R.id.EffectorTV;
      TextView EffectorTV = ViewBindings.findChildViewById(rootView, id);
      if (EffectorTV == null) {
        break missingId;
      }

      id = R.id.LoopLab;
      TextView LoopLab = ViewBindings.findChildViewById(rootView, id);
      if (LoopLab == null) {
        break missingId;
      }

      id = R.id.Loop_Pro;
      ProgressBar LoopPro = ViewBindings.findChildViewById(rootView, id);
      if (LoopPro == null) {
        break missingId;
      }

      id = R.id.LoopTV;
      TextView LoopTV = ViewBindings.findChildViewById(rootView, id);
      if (LoopTV == null) {
        break missingId;
      }

      id = R.id.MetronomeLab;
      TextView MetronomeLab = ViewBindings.findChildViewById(rootView, id);
      if (MetronomeLab == null) {
        break missingId;
      }

      id = R.id.Metronome_Pro;
      ProgressBar MetronomePro = ViewBindings.findChildViewById(rootView, id);
      if (MetronomePro == null) {
        break missingId;
      }

      id = R.id.MetronomeTV;
      TextView MetronomeTV = ViewBindings.findChildViewById(rootView, id);
      if (MetronomeTV == null) {
        break missingId;
      }

      id = R.id.TimeTV;
      TextView TimeTV = ViewBindings.findChildViewById(rootView, id);
      if (TimeTV == null) {
        break missingId;
      }

      id = R.id.TunerLab;
      TextView TunerLab = ViewBindings.findChildViewById(rootView, id);
      if (TunerLab == null) {
        break missingId;
      }

      id = R.id.Tuner_Pro;
      ProgressBar TunerPro = ViewBindings.findChildViewById(rootView, id);
      if (TunerPro == null) {
        break missingId;
      }

      id = R.id.TunerTV;
      TextView TunerTV = ViewBindings.findChildViewById(rootView, id);
      if (TunerTV == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      LRCalendarView bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.using_head_view;
      HeaderViewBgWhiteBack usingHeadView = ViewBindings.findChildViewById(rootView, id);
      if (usingHeadView == null) {
        break missingId;
      }

      // Arguments follow the constructor's order one for one. The cast requires the root itself to
      // be a LinearLayout, or a ClassCastException is thrown even after all twenty-three children
      // were found.
      return new ActivityUsingDataBinding((LinearLayout) rootView, DrumLab, DrumPro, DrumTV, EQLab,
          EQPro, EQTV, EffectorLab, EffectorPro, EffectorTV, LoopLab, LoopPro, LoopTV, MetronomeLab,
          MetronomePro, MetronomeTV, TimeTV, TunerLab, TunerPro, TunerTV, bottomBar, dateText,
          progressBar, usingHeadView);
    }
    // Maps the id of the first failed lookup to its resource name, so the NullPointerException
    // names the absent view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

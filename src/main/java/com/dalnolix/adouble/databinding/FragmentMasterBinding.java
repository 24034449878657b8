/*
 * Binds the fragment_master layout, exposing a curve view, a line chart, labels, two rate buttons,
 * a shade view, a vertical seek bar, a switch and a tool row as typed final fields. Callers either
 * inflate through one of two overloads or hand an existing hierarchy to bind; both routes produce
 * the instance through bind. bind checks ten required children in a fixed order and throws at the
 * first one absent, so a returned instance always has every field set. The root is kept privately
 * and exposed only through getRoot.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aa.viewdemo.BezierView;
import com.github.mikephil.charting.charts.LineChart;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.view.VerticalSeekBar;

public final class FragmentMasterBinding implements ViewBinding {
  /**
   * The view passed to bind, held as a LinearLayout and handed out by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BezierView bezierView;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final TextView positionTextView;

  @NonNull
  public final Button rateRaiseButton;

  @NonNull
  public final Button rateReduceButton;

  /**
   * Typed as plain View, so only View members are available through this field.
   */
  @NonNull
  public final View shadeView;

  @NonNull
  public final VerticalSeekBar springVoiceProgressView;

  @NonNull
  public final Switch switchT;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayout toolView;

  /**
   * Private so that construction goes through bind, where each view has been looked up and
   * null-checked.
   */
  private FragmentMasterBinding(@NonNull LinearLayout rootView, @NonNull BezierView bezierView,
      @NonNull LineChart lineChart, @NonNull TextView positionTextView,
      @NonNull Button rateRaiseButton, @NonNull Button rateReduceButton, @NonNull View shadeView,
      @NonNull VerticalSeekBar springVoiceProgressView, @NonNull Switch switchT,
      @NonNull TextView textView, @NonNull LinearLayout toolView) {
    this.rootView = rootView;
    this.bezierView = bezierView;
    this.lineChart = lineChart;
    this.positionTextView = positionTextView;
    this.rateRaiseButton = rateRaiseButton;
    this.rateReduceButton = rateReduceButton;
    this.shadeView = shadeView;
    this.springVoiceProgressView = springVoiceProgressView;
    this.switchT = switchT;
    this.textView = textView;
    this.toolView = toolView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and attachToParent false, leaving
   * the root detached.
   */
  @NonNull
  public static FragmentMasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params taken from that
    // parent and still returns the root itself, which bind relies on.
    View root = inflater.inflate(R.layout.fragment_master, parent, false);
    // Attachment is done by hand after inflation; parent must not be null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout and to contain all ten ids below it; otherwise a
   * ClassCastException or NullPointerException results.
   */
  @NonNull
  public static FragmentMasterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Each failed check jumps past the constructor call with id still holding the id that failed;
    // for example, if bezierView and lineChart are found but positionTextView is not, id ends as
    // R.id.positionTextView.
    missingId: {
      id = R.id.bezierView;
      BezierView bezierView = ViewBindings.findChildViewById(rootView, id);
      if (bezierView == null) {
        break missingId;
      }

      id = R.id.lineChart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.positionTextView;
      TextView positionTextView = ViewBindings.findChildViewById(rootView, id);
      if (positionTextView == null) {
        break missingId;
      }

      id = R.id.rateRaiseButton;
      Button rateRaiseButton = ViewBindings.findChildViewById(rootView, id);
      if (rateRaiseButton == null) {
        break missingId;
      }

      id = R.id.rateReduceButton;
      Button rateReduceButton = ViewBindings.findChildViewById(rootView, id);
      if (rateReduceButton == null) {
        break missingId;
      }

      // The layout ids mix camel case and underscores; the field names convert the underscored
      // ones, so shade_view becomes shadeView and switch_t becomes switchT.
      id = R.id.shade_view;
      View shadeView = ViewBindings.findChildViewById(rootView, id);
      if (shadeView == null) {
        break missingId;
      }

      id = R.id.spring_voice_progress_view;
      VerticalSeekBar springVoiceProgressView = ViewBindings.findChildViewById(rootView, id);
      if (springVoiceProgressView == null) {
        break missingId;
      }

      id = R.id.switch_t;
      Switch switchT = ViewBindings.findChildViewById(rootView, id);
      if (switchT == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toolView;
      LinearLayout toolView = ViewBindings.findChildViewById(rootView, id);
      if (toolView == null) {
        break missingId;
      }

      // Only reached once all ten views are non-null, which is what the non-null fields promise to
      // callers.
      return new FragmentMasterBinding((LinearLayout) rootView, bezierView, lineChart,
          positionTextView, rateRaiseButton, rateReduceButton, shadeView, springVoiceProgressView,
          switchT, textView, toolView);
    }
    // Resolves the failing id to its resource name so the exception identifies the missing view by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

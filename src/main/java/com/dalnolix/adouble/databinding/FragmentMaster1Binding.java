/*
 * Binds the fragment_master1 layout to typed fields: inflate builds the view tree and passes its
 * root to bind, which looks up twenty child views by id and stores whatever it finds. None of the
 * child views is required, so bind never fails on a missing id and every public view field may be
 * null; callers must null-check before use. The one hard requirement is that the root be a
 * LinearLayout.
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
import com.hjq.shape.layout.ShapeLinearLayout;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.view.VerticalSeekBar;

public final class FragmentMaster1Binding implements ViewBinding {
  /**
   * Non-null unlike every other field, since it is the view bind was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @Nullable
  public final BezierView bezierView;

  @Nullable
  public final LineChart lineChart;

  @Nullable
  public final ShapeLinearLayout llShape;

  @Nullable
  public final TextView positionTextView;

  @Nullable
  public final Button rateRaiseButton;

  @Nullable
  public final Button rateReduceButton;

  /**
   * Eight fields of the VerticalSeekBar type, looked up from seekbar1 through seekbar8; each can
   * be absent on its own.
   */
  @Nullable
  public final VerticalSeekBar seekbar1;

  @Nullable
  public final VerticalSeekBar seekbar2;

  @Nullable
  public final VerticalSeekBar seekbar3;

  @Nullable
  public final VerticalSeekBar seekbar4;

  @Nullable
  public final VerticalSeekBar seekbar5;

  @Nullable
  public final VerticalSeekBar seekbar6;

  @Nullable
  public final VerticalSeekBar seekbar7;

  @Nullable
  public final VerticalSeekBar seekbar8;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @Nullable
  public final View shadeView;

  @Nullable
  public final VerticalSeekBar springVoiceProgressView;

  @Nullable
  public final Switch switchT;

  @Nullable
  public final TextView textView;

  @Nullable
  public final LinearLayout toolView;

  @Nullable
  public final TextView tvNumber;

  /**
   * Private; bind is the only caller and passes the lookup results by position in field order,
   * nulls included.
   */
  private FragmentMaster1Binding(@NonNull LinearLayout rootView, @Nullable BezierView bezierView,
      @Nullable LineChart lineChart, @Nullable ShapeLinearLayout llShape,
      @Nullable TextView positionTextView, @Nullable Button rateRaiseButton,
      @Nullable Button rateReduceButton, @Nullable VerticalSeekBar seekbar1,
      @Nullable VerticalSeekBar seekbar2, @Nullable VerticalSeekBar seekbar3,
      @Nullable VerticalSeekBar seekbar4, @Nullable VerticalSeekBar seekbar5,
      @Nullable VerticalSeekBar seekbar6, @Nullable VerticalSeekBar seekbar7,
      @Nullable VerticalSeekBar seekbar8, @Nullable View shadeView,
      @Nullable VerticalSeekBar springVoiceProgressView, @Nullable Switch switchT,
      @Nullable TextView textView, @Nullable LinearLayout toolView, @Nullable TextView tvNumber) {
    this.rootView = rootView;
    this.bezierView = bezierView;
    this.lineChart = lineChart;
    this.llShape = llShape;
    this.positionTextView = positionTextView;
    this.rateRaiseButton = rateRaiseButton;
    this.rateReduceButton = rateReduceButton;
    this.seekbar1 = seekbar1;
    this.seekbar2 = seekbar2;
    this.seekbar3 = seekbar3;
    this.seekbar4 = seekbar4;
    this.seekbar5 = seekbar5;
    this.seekbar6 = seekbar6;
    this.seekbar7 = seekbar7;
    this.seekbar8 = seekbar8;
    this.shadeView = shadeView;
    this.springVoiceProgressView = springVoiceProgressView;
    this.switchT = switchT;
    this.textView = textView;
    this.toolView = toolView;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Never null, unlike the view fields.
    return rootView;
  }

  @NonNull
  public static FragmentMaster1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaster1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as this layout's root, which
    // bind needs; the parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_master1, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups are independent and their order does not change the result, since nothing here checks
   * or throws on a null result.
   */
  @NonNull
  public static FragmentMaster1Binding bind(@NonNull View rootView) {
    // All child views are optional here; missing ones stay null.
    BezierView bezierView = ViewBindings.findChildViewById(rootView, R.id.bezierView);
    LineChart lineChart = ViewBindings.findChildViewById(rootView, R.id.lineChart);
    ShapeLinearLayout llShape = ViewBindings.findChildViewById(rootView, R.id.ll_shape);
    TextView positionTextView = ViewBindings.findChildViewById(rootView, R.id.positionTextView);
    Button rateRaiseButton = ViewBindings.findChildViewById(rootView, R.id.rateRaiseButton);
    Button rateReduceButton = ViewBindings.findChildViewById(rootView, R.id.rateReduceButton);
    VerticalSeekBar seekbar1 = ViewBindings.findChildViewById(rootView, R.id.seekbar1);
    VerticalSeekBar seekbar2 = ViewBindings.findChildViewById(rootView, R.id.seekbar2);
    VerticalSeekBar seekbar3 = ViewBindings.findChildViewById(rootView, R.id.seekbar3);
    VerticalSeekBar seekbar4 = ViewBindings.findChildViewById(rootView, R.id.seekbar4);
    VerticalSeekBar seekbar5 = ViewBindings.findChildViewById(rootView, R.id.seekbar5);
    VerticalSeekBar seekbar6 = ViewBindings.findChildViewById(rootView, R.id.seekbar6);
    VerticalSeekBar seekbar7 = ViewBindings.findChildViewById(rootView, R.id.seekbar7);
    VerticalSeekBar seekbar8 = ViewBindings.findChildViewById(rootView, R.id.seekbar8);
    View shadeView = ViewBindings.findChildViewById(rootView, R.id.shade_view);
    VerticalSeekBar springVoiceProgressView =
        ViewBindings.findChildViewById(rootView, R.id.spring_voice_progress_view);
    Switch switchT = ViewBindings.findChildViewById(rootView, R.id.switch_t);
    TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
    LinearLayout toolView = ViewBindings.findChildViewById(rootView, R.id.toolView);
    TextView tvNumber = ViewBindings.findChildViewById(rootView, R.id.tv_number);

    // Apart from a lookup meeting a view of the wrong class, this cast is the only step that can
    // fail: a root that is not a LinearLayout throws ClassCastException.
    return new FragmentMaster1Binding((LinearLayout) rootView, bezierView, lineChart, llShape,
        positionTextView, rateRaiseButton, rateReduceButton, seekbar1, seekbar2, seekbar3,
        seekbar4, seekbar5, seekbar6, seekbar7, seekbar8, shadeView, springVoiceProgressView,
        switchT, textView, toolView, tvNumber);
  }
}

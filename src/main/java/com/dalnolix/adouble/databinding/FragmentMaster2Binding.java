/*
 * Binds the fragment_master2 layout to typed fields: inflate builds the view tree and passes its
 * root to bind, which looks up twenty-one child views by id. The line chart is the one required
 * view, so lineChart is non-null in every instance while the other twenty fields may be null and
 * need null checks. bind throws if the chart is missing, and the root must be a LinearLayout.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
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

public final class FragmentMaster2Binding implements ViewBinding {
  /**
   * Exposed through getRoot; never null.
   */
  @NonNull
  private final LinearLayout rootView;

  @Nullable
  public final BezierView bezierView;

  /**
   * The only non-null child field, backed by the check in bind.
   */
  @NonNull
  public final LineChart lineChart;

  @Nullable
  public final LinearLayout llSeekbar;

  @Nullable
  public final ShapeLinearLayout llShape;

  @Nullable
  public final TextView positionTextView;

  @Nullable
  public final Button rateRaiseButton;

  @Nullable
  public final Button rateReduceButton;

  /**
   * Platform SeekBar here, unlike springVoiceProgressView, which uses the VerticalSeekBar type.
   */
  @Nullable
  public final SeekBar seekbar1;

  @Nullable
  public final SeekBar seekbar2;

  @Nullable
  public final SeekBar seekbar3;

  @Nullable
  public final SeekBar seekbar4;

  @Nullable
  public final View shadeView;

  @Nullable
  public final VerticalSeekBar springVoiceProgressView;

  /**
   * Four numbered switches plus switchT, each optional on its own.
   */
  @Nullable
  public final Switch switch1;

  @Nullable
  public final Switch switch2;

  @Nullable
  public final Switch switch3;

  @Nullable
  public final Switch switch4;

  @Nullable
  public final Switch switchT;

  @Nullable
  public final TextView textView;

  @Nullable
  public final LinearLayout toolView;

  @Nullable
  public final TextView tvNumber;

  private FragmentMaster2Binding(@NonNull LinearLayout rootView, @Nullable BezierView bezierView,
      @NonNull LineChart lineChart, @Nullable LinearLayout llSeekbar,
      @Nullable ShapeLinearLayout llShape, @Nullable TextView positionTextView,
      @Nullable Button rateRaiseButton, @Nullable Button rateReduceButton,
      @Nullable SeekBar seekbar1, @Nullable SeekBar seekbar2, @Nullable SeekBar seekbar3,
      @Nullable SeekBar seekbar4, @Nullable View shadeView,
      @Nullable VerticalSeekBar springVoiceProgressView, @Nullable Switch switch1,
      @Nullable Switch switch2, @Nullable Switch switch3, @Nullable Switch switch4,
      @Nullable Switch switchT, @Nullable TextView textView, @Nullable LinearLayout toolView,
      @Nullable TextView tvNumber) {
    this.rootView = rootView;
    this.bezierView = bezierView;
    this.lineChart = lineChart;
    this.llSeekbar = llSeekbar;
    this.llShape = llShape;
    this.positionTextView = positionTextView;
    this.rateRaiseButton = rateRaiseButton;
    this.rateReduceButton = rateReduceButton;
    this.seekbar1 = seekbar1;
    this.seekbar2 = seekbar2;
    this.seekbar3 = seekbar3;
    this.seekbar4 = seekbar4;
    this.shadeView = shadeView;
    this.springVoiceProgressView = springVoiceProgressView;
    this.switch1 = switch1;
    this.switch2 = switch2;
    this.switch3 = switch3;
    this.switch4 = switch4;
    this.switchT = switchT;
    this.textView = textView;
    this.toolView = toolView;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaster2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller must place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaster2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the returned view is the layout root bind expects; a
    // non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_master2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, else NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: a tree lacking both lineChart and switch_2 throws naming lineChart; a tree lacking
   * only switch_2 returns a binding with switch2 null. bezierView is looked up before the chart
   * check, so that lookup runs even when bind then throws.
   */
  @NonNull
  public static FragmentMaster2Binding bind(@NonNull View rootView) {
    // Only the line chart is required; the other child views stay null when missing.
    BezierView bezierView = ViewBindings.findChildViewById(rootView, R.id.bezierView);
    LineChart lineChart = ViewBindings.findChildViewById(rootView, R.id.lineChart);
    // This check runs before the remaining lookups, so a missing chart throws before any optional
    // view is searched. The message carries the full resource name, for example
    // "com.dalnolix.adouble:id/lineChart".
    if (lineChart == null) {
      String missingId = rootView.getResources().getResourceName(R.id.lineChart);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // From here the lookups tolerate absence, and none throws for a missing id.
    LinearLayout llSeekbar = ViewBindings.findChildViewById(rootView, R.id.ll_seekbar);
    ShapeLinearLayout llShape = ViewBindings.findChildViewById(rootView, R.id.ll_shape);
    TextView positionTextView = ViewBindings.findChildViewById(rootView, R.id.positionTextView);
    Button rateRaiseButton = ViewBindings.findChildViewById(rootView, R.id.rateRaiseButton);
    Button rateReduceButton = ViewBindings.findChildViewById(rootView, R.id.rateReduceButton);
    SeekBar seekbar1 = ViewBindings.findChildViewById(rootView, R.id.seekbar1);
    SeekBar seekbar2 = ViewBindings.findChildViewById(rootView, R.id.seekbar2);
    SeekBar seekbar3 = ViewBindings.findChildViewById(rootView, R.id.seekbar3);
    SeekBar seekbar4 = ViewBindings.findChildViewById(rootView, R.id.seekbar4);
    View shadeView = ViewBindings.findChildViewById(rootView, R.id.shade_view);
    VerticalSeekBar springVoiceProgressView =
        ViewBindings.findChildViewById(rootView, R.id.spring_voice_progress_view);
    Switch switch1 = ViewBindings.findChildViewById(rootView, R.id.switch_1);
    Switch switch2 = ViewBindings.findChildViewById(rootView, R.id.switch_2);
    Switch switch3 = ViewBindings.findChildViewById(rootView, R.id.switch_3);
    Switch switch4 = ViewBindings.findChildViewById(rootView, R.id.switch_4);
    Switch switchT = ViewBindings.findChildViewById(rootView, R.id.switch_t);
    TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
    LinearLayout toolView = ViewBindings.findChildViewById(rootView, R.id.toolView);
    TextView tvNumber = ViewBindings.findChildViewById(rootView, R.id.tv_number);

    // The cast throws ClassCastException if the root is not a LinearLayout; that can happen only
    // after the chart check passed.
    return new FragmentMaster2Binding((LinearLayout) rootView, bezierView, lineChart, llSeekbar,
        llShape, positionTextView, rateRaiseButton, rateReduceButton, seekbar1, seekbar2, seekbar3,
        seekbar4, shadeView, springVoiceProgressView, switch1, switch2, switch3, switch4,
        switchT, textView, toolView, tvNumber);
  }
}

/*
 * Binds the home master fragment layout, exposing its HomeBezierView, two buttons,
 * VerticalSeekBar, two text views and tool layout as typed fields. inflate creates the layout and
 * hands its root to bind; bind finds each child by id in field order and either builds the holder
 * or throws naming the first id that was not found. Instances come only from bind, and their
 * fields never change.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aa.viewdemo.HomeBezierView;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.view.VerticalSeekBar;

public final class HomeFragmentMasterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HomeBezierView homeBezierView;

  @NonNull
  public final TextView positionTextView;

  @NonNull
  public final Button rateRaiseButton;

  @NonNull
  public final Button rateReduceButton;

  @NonNull
  public final VerticalSeekBar springVoiceProgressView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayout toolView;

  /**
   * Stores the views found by bind; the two Button parameters and the two TextView parameters
   * could be swapped without a compile error, so the call in bind must keep this order.
   */
  private HomeFragmentMasterBinding(@NonNull LinearLayout rootView,
      @NonNull HomeBezierView homeBezierView, @NonNull TextView positionTextView,
      @NonNull Button rateRaiseButton, @NonNull Button rateReduceButton,
      @NonNull VerticalSeekBar springVoiceProgressView, @NonNull TextView textView,
      @NonNull LinearLayout toolView) {
    this.rootView = rootView;
    this.homeBezierView = homeBezierView;
    this.positionTextView = positionTextView;
    this.rateRaiseButton = rateRaiseButton;
    this.rateReduceButton = rateReduceButton;
    this.springVoiceProgressView = springVoiceProgressView;
    this.textView = textView;
    this.toolView = toolView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentMasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; a true flag with a null parent makes
   * parent.addView throw NullPointerException.
   */
  @NonNull
  public static HomeFragmentMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so bind receives the layout's root and not the
    // parent; attaching is done just below.
    View root = inflater.inflate(R.layout.home_fragment_master, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentMasterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if homeBezierView and positionTextView are found but rateRaiseButton is not, id
    // still holds rateRaiseButton's id when the block ends, and that is the name reported.
    missingId: {
      id = R.id.homeBezierView;
      // Only children of rootView are searched. The result is assigned to HomeBezierView, so a
      // view of another class under this id throws ClassCastException rather than the missing-view
      // error.
      HomeBezierView homeBezierView = ViewBindings.findChildViewById(rootView, id);
      if (homeBezierView == null) {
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

      id = R.id.spring_voice_progress_view;
      VerticalSeekBar springVoiceProgressView = ViewBindings.findChildViewById(rootView, id);
      if (springVoiceProgressView == null) {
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

      // The cast to LinearLayout is done only after every lookup has succeeded.
      return new HomeFragmentMasterBinding((LinearLayout) rootView, homeBezierView, positionTextView,
          rateRaiseButton, rateReduceButton, springVoiceProgressView, textView, toolView);
    }
    // Reached only through a break; getResourceName converts the stored id into its resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

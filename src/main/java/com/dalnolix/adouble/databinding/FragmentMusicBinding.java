/*
 * Binds the fragment_music layout, exposing a curve view, two text labels, a pair of rate buttons,
 * a shade view, a vertical seek bar and a tool row through typed final fields. It matches the
 * master screen binding apart from having no chart or switch, and looks up the other eight
 * children by the same ids. Creation always passes through bind, whether the caller inflates here
 * or supplies an existing view. bind either returns a fully populated instance or throws with the
 * first missing id.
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

import com.aa.viewdemo.BezierView;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.view.VerticalSeekBar;

public final class FragmentMusicBinding implements ViewBinding {
  /**
   * Held privately and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BezierView bezierView;

  @NonNull
  public final TextView positionTextView;

  @NonNull
  public final Button rateRaiseButton;

  @NonNull
  public final Button rateReduceButton;

  /**
   * Typed as plain View, so callers get no subclass-specific methods through this field.
   */
  @NonNull
  public final View shadeView;

  @NonNull
  public final VerticalSeekBar springVoiceProgressView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayout toolView;

  /**
   * Private so that only bind, after its null checks, can construct an instance.
   */
  private FragmentMusicBinding(@NonNull LinearLayout rootView, @NonNull BezierView bezierView,
      @NonNull TextView positionTextView, @NonNull Button rateRaiseButton,
      @NonNull Button rateReduceButton, @NonNull View shadeView,
      @NonNull VerticalSeekBar springVoiceProgressView, @NonNull TextView textView,
      @NonNull LinearLayout toolView) {
    this.rootView = rootView;
    this.bezierView = bezierView;
    this.positionTextView = positionTextView;
    this.rateRaiseButton = rateRaiseButton;
    this.rateReduceButton = rateReduceButton;
    this.shadeView = shadeView;
    this.springVoiceProgressView = springVoiceProgressView;
    this.textView = textView;
    this.toolView = toolView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with a null parent and attachToParent false.
   */
  @NonNull
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching yields parent-derived layout params while still
    // returning the layout root for bind.
    View root = inflater.inflate(R.layout.fragment_music, parent, false);
    // parent must be non-null in this branch, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a LinearLayout root holding all eight ids below it; the lookups run in declaration
   * order and stop at the first failure.
   */
  @NonNull
  public static FragmentMusicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // For example, with bezierView, positionTextView and rateRaiseButton present but
    // rateReduceButton absent, the break leaves id as R.id.rateReduceButton and the remaining four
    // lookups are skipped.
    missingId: {
      id = R.id.bezierView;
      BezierView bezierView = ViewBindings.findChildViewById(rootView, id);
      if (bezierView == null) {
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

      // Runs only after all eight views are found; a root that is not a LinearLayout throws a
      // ClassCastException at this cast.
      return new FragmentMusicBinding((LinearLayout) rootView, bezierView, positionTextView,
          rateRaiseButton, rateReduceButton, shadeView, springVoiceProgressView, textView, toolView);
    }
    // Converts the failing numeric id into its resource name so the error message points at the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the dialog_loop_volume layout: nine child views (four SeekBars and five
 * TextViews) under a ShapeLinearLayout root. inflate builds the tree and hands it to bind, which
 * looks up the children one at a time in a fixed order. The first null lookup ends the labelled
 * block, and bind throws with that child's resource name. Only when all nine exist does it cast
 * the root and build the holder, so a returned instance never has a null field.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.dalnolix.adouble.R;

public final class DialogLoopVolumeBinding implements ViewBinding {
  /**
   * Returned by getRoot(); it is the same view that bind received, cast to ShapeLinearLayout.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView drumValue;

  @NonNull
  public final TextView inputValue;

  @NonNull
  public final TextView loopValue;

  @NonNull
  public final TextView outValue;

  @NonNull
  public final SeekBar seekbarDrum;

  @NonNull
  public final SeekBar seekbarInput;

  @NonNull
  public final SeekBar seekbarLoop;

  @NonNull
  public final SeekBar seekbarOut;

  @NonNull
  public final TextView tvMax;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private DialogLoopVolumeBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView drumValue, @NonNull TextView inputValue, @NonNull TextView loopValue,
      @NonNull TextView outValue, @NonNull SeekBar seekbarDrum, @NonNull SeekBar seekbarInput,
      @NonNull SeekBar seekbarLoop, @NonNull SeekBar seekbarOut, @NonNull TextView tvMax) {
    this.rootView = rootView;
    this.drumValue = drumValue;
    this.inputValue = inputValue;
    this.loopValue = loopValue;
    this.outValue = outValue;
    this.seekbarDrum = seekbarDrum;
    this.seekbarInput = seekbarInput;
    this.seekbarLoop = seekbarLoop;
    this.seekbarOut = seekbarOut;
    this.tvMax = tvMax;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoopVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoopVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent, which bind then casts to
    // ShapeLinearLayout; parent only provides layout params.
    View root = inflater.inflate(R.layout.dialog_loop_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoopVolumeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with id set to that view's id.
    int id;
    missingId: {
      // Order matters only for the error. If both drum_value and seekbar_out are missing, the
      // message names drum_value, because it is checked first.
      id = R.id.drum_value;
      TextView drumValue = ViewBindings.findChildViewById(rootView, id);
      if (drumValue == null) {
        break missingId;
      }

      id = R.id.input_value;
      TextView inputValue = ViewBindings.findChildViewById(rootView, id);
      if (inputValue == null) {
        break missingId;
      }

      id = R.id.loop_value;
      TextView loopValue = ViewBindings.findChildViewById(rootView, id);
      if (loopValue == null) {
        break missingId;
      }

      id = R.id.out_value;
      TextView outValue = ViewBindings.findChildViewById(rootView, id);
      if (outValue == null) {
        break missingId;
      }

      id = R.id.seekbar_drum;
      SeekBar seekbarDrum = ViewBindings.findChildViewById(rootView, id);
      if (seekbarDrum == null) {
        break missingId;
      }

      id = R.id.seekbar_input;
      SeekBar seekbarInput = ViewBindings.findChildViewById(rootView, id);
      if (seekbarInput == null) {
        break missingId;
      }

      id = R.id.seekbar_loop;
      SeekBar seekbarLoop = ViewBindings.findChildViewById(rootView, id);
      if (seekbarLoop == null) {
        break missingId;
      }

      id = R.id.seekbar_out;
      SeekBar seekbarOut = ViewBindings.findChildViewById(rootView, id);
      if (seekbarOut == null) {
        break missingId;
      }

      // tv_max is the last check, so reaching the constructor call means every earlier lookup
      // returned a view.
      id = R.id.tv_max;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      return new DialogLoopVolumeBinding((ShapeLinearLayout) rootView, drumValue, inputValue,
          loopValue, outValue, seekbarDrum, seekbarInput, seekbarLoop, seekbarOut, tvMax);
    }
    // getResourceName maps the id to its package:type/entry name. The exception takes the place of
    // a holder with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

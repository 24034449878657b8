/*
 * Gives typed access to the dialog_new_volume layout, a ShapeLinearLayout root holding fifteen
 * required children: five SeekBars, eight TextViews, a LinearLayout and a nested
 * ShapeLinearLayout. inflate builds the tree and passes the root to bind. bind looks up each child
 * by id in a fixed order and either returns a fully populated holder or throws a
 * NullPointerException naming the first id it could not find. The id constants input_value,
 * out_value, seekbar_input, seekbar_out and tv_max are shared with the dialog_loop_volume layout,
 * but each bind searches only the tree it is given.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.dalnolix.adouble.R;

public final class DialogNewVolumeBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView bluetoothValue;

  @NonNull
  public final TextView inputValue;

  @NonNull
  public final LinearLayout ll1;

  /**
   * A ShapeLinearLayout found inside the tree, distinct from the root even though both have that
   * type.
   */
  @NonNull
  public final ShapeLinearLayout ll11;

  @NonNull
  public final TextView mainValue;

  @NonNull
  public final TextView otgValue;

  @NonNull
  public final TextView outValue;

  @NonNull
  public final SeekBar seekbarBluetooth;

  @NonNull
  public final SeekBar seekbarInput;

  @NonNull
  public final SeekBar seekbarMain;

  @NonNull
  public final SeekBar seekbarOtg;

  @NonNull
  public final SeekBar seekbarOut;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvOutput;

  /**
   * Private and given only views that bind has already checked, so none of the public fields can
   * be null.
   */
  private DialogNewVolumeBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView bluetoothValue, @NonNull TextView inputValue, @NonNull LinearLayout ll1,
      @NonNull ShapeLinearLayout ll11, @NonNull TextView mainValue, @NonNull TextView otgValue,
      @NonNull TextView outValue, @NonNull SeekBar seekbarBluetooth, @NonNull SeekBar seekbarInput,
      @NonNull SeekBar seekbarMain, @NonNull SeekBar seekbarOtg, @NonNull SeekBar seekbarOut,
      @NonNull TextView tvInput, @NonNull TextView tvMax, @NonNull TextView tvOutput) {
    this.rootView = rootView;
    this.bluetoothValue = bluetoothValue;
    this.inputValue = inputValue;
    this.ll1 = ll1;
    this.ll11 = ll11;
    this.mainValue = mainValue;
    this.otgValue = otgValue;
    this.outValue = outValue;
    this.seekbarBluetooth = seekbarBluetooth;
    this.seekbarInput = seekbarInput;
    this.seekbarMain = seekbarMain;
    this.seekbarOtg = seekbarOtg;
    this.seekbarOut = seekbarOut;
    this.tvInput = tvInput;
    this.tvMax = tvMax;
    this.tvOutput = tvOutput;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent, so bind casts the right view;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_new_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewVolumeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with id set to that view's id.
    int id;
    // Fifteen lookups share one id variable. A lookup that returns null breaks out with id naming
    // that view, and the later ids are left unchecked.
    missingId: {
      id = R.id.bluetooth_value;
      TextView bluetoothValue = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothValue == null) {
        break missingId;
      }

      id = R.id.input_value;
      TextView inputValue = ViewBindings.findChildViewById(rootView, id);
      if (inputValue == null) {
        break missingId;
      }

      id = R.id.ll_1;
      // findChildViewById is generic, so the type check happens at this assignment. A view with id
      // ll_1 that is not a LinearLayout throws a ClassCastException rather than breaking out.
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_11;
      ShapeLinearLayout ll11 = ViewBindings.findChildViewById(rootView, id);
      if (ll11 == null) {
        break missingId;
      }

      id = R.id.main_value;
      TextView mainValue = ViewBindings.findChildViewById(rootView, id);
      if (mainValue == null) {
        break missingId;
      }

      id = R.id.otg_value;
      TextView otgValue = ViewBindings.findChildViewById(rootView, id);
      if (otgValue == null) {
        break missingId;
      }

      id = R.id.out_value;
      TextView outValue = ViewBindings.findChildViewById(rootView, id);
      if (outValue == null) {
        break missingId;
      }

      id = R.id.seekbar_bluetooth;
      SeekBar seekbarBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (seekbarBluetooth == null) {
        break missingId;
      }

      id = R.id.seekbar_input;
      SeekBar seekbarInput = ViewBindings.findChildViewById(rootView, id);
      if (seekbarInput == null) {
        break missingId;
      }

      id = R.id.seekbar_main;
      SeekBar seekbarMain = ViewBindings.findChildViewById(rootView, id);
      if (seekbarMain == null) {
        break missingId;
      }

      id = R.id.seekbar_otg;
      SeekBar seekbarOtg = ViewBindings.findChildViewById(rootView, id);
      if (seekbarOtg == null) {
        break missingId;
      }

      id = R.id.seekbar_out;
      SeekBar seekbarOut = ViewBindings.findChildViewById(rootView, id);
      if (seekbarOut == null) {
        break missingId;
      }

      id = R.id.tv_input;
      TextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tv_max;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tv_output;
      TextView tvOutput = ViewBindings.findChildViewById(rootView, id);
      if (tvOutput == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list. Many parameters share a
      // type, so a swapped pair would still compile and bind the wrong views.
      return new DialogNewVolumeBinding((ShapeLinearLayout) rootView, bluetoothValue, inputValue,
          ll1, ll11, mainValue, otgValue, outValue, seekbarBluetooth, seekbarInput, seekbarMain,
          seekbarOtg, seekbarOut, tvInput, tvMax, tvOutput);
    }
    // Example: if main_value is the only missing view, the first four lookups succeed and the
    // fifth breaks out with id equal to R.id.main_value. The message then names main_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

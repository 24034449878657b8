/*
 * Gives typed access to the item_new_preset layout, whose RelativeLayout root is also exposed as
 * sllPreset. It also has a LinearLayout child, a ShapeTextView from the com.hjq.shape library and
 * a name TextView. inflate builds the tree and passes the root to bind, which finds the three real
 * children by ID and reports the first one missing.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.dalnolix.adouble.R;

public final class ItemNewPresetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llRight;

  /**
   * This is the same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final RelativeLayout sllPreset;

  @NonNull
  public final ShapeTextView stvPresetIndex;

  @NonNull
  public final TextView tvPresetName;

  private ItemNewPresetBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llRight,
      @NonNull RelativeLayout sllPreset, @NonNull ShapeTextView stvPresetIndex,
      @NonNull TextView tvPresetName) {
    this.rootView = rootView;
    this.llRight = llRight;
    this.sllPreset = sllPreset;
    this.stvPresetIndex = stvPresetIndex;
    this.tvPresetName = tvPresetName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewPresetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. A true attachToParent needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.item_new_preset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewPresetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      // The cast comes after the ll_right lookup. A missing ll_right is therefore reported before
      // a wrong root type shows up as ClassCastException, and since this is the root it can never
      // be reported as missing.
      RelativeLayout sllPreset = (RelativeLayout) rootView;

      id = R.id.stv_preset_index;
      // The view under stv_preset_index must be a ShapeTextView, or the assignment throws
      // ClassCastException.
      ShapeTextView stvPresetIndex = ViewBindings.findChildViewById(rootView, id);
      if (stvPresetIndex == null) {
        break missingId;
      }

      id = R.id.tv_preset_name;
      TextView tvPresetName = ViewBindings.findChildViewById(rootView, id);
      if (tvPresetName == null) {
        break missingId;
      }

      // The root is cast again for the rootView field. It is the same object as sllPreset.
      return new ItemNewPresetBinding((RelativeLayout) rootView, llRight, sllPreset,
          stvPresetIndex, tvPresetName);
    }
    // id holds the failed ID, ll_right, stv_preset_index or tv_preset_name, and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

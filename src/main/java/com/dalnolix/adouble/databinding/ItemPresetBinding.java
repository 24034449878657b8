/*
 * Holds typed references to the views of the item_preset layout, so callers reach the name text
 * without repeated lookups. Both inflate overloads build the view tree and end in bind, and bind
 * also accepts an existing root. bind checks that the name view exists and throws a
 * NullPointerException naming its ID if it is absent.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.dalnolix.adouble.R;

public final class ItemPresetBinding implements ViewBinding {
  /**
   * Root of the layout, also returned by getRoot. bind casts the given root to ShapeLinearLayout,
   * so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView tvPresetName;

  private ItemPresetBinding(@NonNull ShapeLinearLayout rootView, @NonNull TextView tvPresetName) {
    this.rootView = rootView;
    this.tvPresetName = tvPresetName;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPresetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent forced to false, so parent only supplies layout parameters.
    // Attachment happens by hand below, which means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_preset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPresetBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump straight to the throw while id still holds the
    // missing view's ID. For example, a layout without tv_preset_name gives a message ending in
    // com.dalnolix.adouble:id/tv_preset_name.
    missingId: {
      id = R.id.tv_preset_name;
      TextView tvPresetName = ViewBindings.findChildViewById(rootView, id);
      if (tvPresetName == null) {
        break missingId;
      }

      return new ItemPresetBinding((ShapeLinearLayout) rootView, tvPresetName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

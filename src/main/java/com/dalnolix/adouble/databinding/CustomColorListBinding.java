/*
 * Binds the custom_color_list layout, a ShapeLinearLayout root that contains one RecyclerView.
 * inflate builds the tree and calls bind. bind looks up rv_color below the root and returns a
 * holder with both views, or throws a NullPointerException naming rv_color when the lookup returns
 * null.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.dalnolix.adouble.R;

public final class CustomColorListBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final RecyclerView rvColor;

  private CustomColorListBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull RecyclerView rvColor) {
    this.rootView = rootView;
    this.rvColor = rvColor;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomColorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomColorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent, which bind needs for its
    // cast; parent is passed only so its layout params apply.
    View root = inflater.inflate(R.layout.custom_color_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomColorListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with id set to that view's id.
    int id;
    missingId: {
      id = R.id.rv_color;
      // findChildViewById searches the root's children and their subtrees, not the root itself.
      RecyclerView rvColor = ViewBindings.findChildViewById(rootView, id);
      if (rvColor == null) {
        break missingId;
      }

      // The root is cast only after the lookup, so a root of the wrong type throws a
      // ClassCastException only once rv_color has been found.
      return new CustomColorListBinding((ShapeLinearLayout) rootView, rvColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the icon and text view of the item_style layout under a LinearLayout root.
 * bind checks both child IDs in order and throws a NullPointerException with the missing view's
 * resource name. The inflate overloads create the view tree and hand it to bind.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.adouble.R;

public final class ItemStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same ID as the item_style_1 and item_style_2 bindings, but each binding searches only
   * the root it is given.
   */
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvStyle;

  private ItemStyleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvStyle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvStyle = tvStyle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout parameters only. The view is added afterwards by addView when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStyleBinding bind(@NonNull View rootView) {
    int id;
    // If iv_icon is missing, the break happens before id is reassigned, so the exception names
    // iv_icon and tv_style is not checked.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_style;
      TextView tvStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle == null) {
        break missingId;
      }

      return new ItemStyleBinding((LinearLayout) rootView, ivIcon, tvStyle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the style layout and binds its LinearLayout root, a header view and a RecyclerView into
 * public final fields. bind looks up both children by ID in order and throws NullPointerException
 * naming the first one missing. A returned binding therefore never holds a null child.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.adouble.R;
import com.dalnolix.adouble.view.HeaderViewBgWhiteBack;

public final class ActivityStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderViewBgWhiteBack headStyleView;

  @NonNull
  public final RecyclerView rvStyle;

  private ActivityStyleBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderViewBgWhiteBack headStyleView, @NonNull RecyclerView rvStyle) {
    this.rootView = rootView;
    this.headStyleView = headStyleView;
    this.rvStyle = rvStyle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Left unattached, so the returned view is the layout root that bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_style, parent, false);
    if (attachToParent) {
      // parent must be non-null when attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStyleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.head_style_view;
      HeaderViewBgWhiteBack headStyleView = ViewBindings.findChildViewById(rootView, id);
      if (headStyleView == null) {
        break missingId;
      }

      id = R.id.rv_style;
      RecyclerView rvStyle = ViewBindings.findChildViewById(rootView, id);
      if (rvStyle == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException at this cast.
      return new ActivityStyleBinding((LinearLayout) rootView, headStyleView, rvStyle);
    }
    // If head_style_view were missing, the message would end in id/head_style_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

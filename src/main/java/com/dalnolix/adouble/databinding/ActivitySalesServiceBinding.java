/*
 * Gives typed access to the two child views of the activity_sales_service layout. The inflate
 * overloads produce the view tree and pass its root to bind. bind finds the header and the image
 * view by id and wraps them, with the root cast to LinearLayout, in an immutable instance. A
 * missing id makes bind throw.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.adouble.R;
import com.dalnolix.adouble.view.HeaderViewBgWhiteBack;

/**
 * Binding for R.layout.activity_sales_service.
 */
public final class ActivitySalesServiceBinding implements ViewBinding {
  /**
   * Must be a LinearLayout; bind casts the layout root to that type before constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderViewBgWhiteBack headSalesView;

  @NonNull
  public final ImageView imageView;

  /**
   * Private, so every instance comes from bind with both views already confirmed non-null.
   */
  private ActivitySalesServiceBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderViewBgWhiteBack headSalesView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.headSalesView = headSalesView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySalesServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalesServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached so bind receives the layout root; the parent, if any, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.activity_sales_service, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySalesServiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If head_sales_view is missing, the block exits before imageView is looked up, and id still
    // names head_sales_view.
    missingId: {
      id = R.id.head_sales_view;
      HeaderViewBgWhiteBack headSalesView = ViewBindings.findChildViewById(rootView, id);
      if (headSalesView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new ActivitySalesServiceBinding((LinearLayout) rootView, headSalesView, imageView);
    }
    // Maps the id left by the failing lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

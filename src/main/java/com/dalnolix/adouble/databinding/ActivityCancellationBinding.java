/*
 * Gives typed access to the root of R.layout.activity_cancellation and to one required
 * LinearLayout, cl_a_view, found beneath it. The inflate overloads create the tree and pass its
 * root to bind, which returns a binding or, if cl_a_view is absent, throws a NullPointerException
 * naming it.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.adouble.R;

/**
 * Binding for R.layout.activity_cancellation.
 */
public final class ActivityCancellationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A separate view from rootView; bind finds it by id under the root.
   */
  @NonNull
  public final LinearLayout clAView;

  private ActivityCancellationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clAView) {
    this.rootView = rootView;
    this.clAView = clAView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the new root rather than the parent depends on attachToRoot being false here.
    View root = inflater.inflate(R.layout.activity_cancellation, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if this runs with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancellationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_a_view;
      LinearLayout clAView = ViewBindings.findChildViewById(rootView, id);
      if (clAView == null) {
        break missingId;
      }

      // Both rootView and clAView are LinearLayouts; this cast throws ClassCastException for any
      // other root type.
      return new ActivityCancellationBinding((LinearLayout) rootView, clAView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

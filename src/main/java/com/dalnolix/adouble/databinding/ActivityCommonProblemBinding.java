/*
 * Binds R.layout.activity_common_problem: the root LinearLayout, an EditText at et_problem and a
 * RecyclerView at recyclerView. bind looks up the two ids in that order and constructs the binding
 * only if both exist; otherwise it throws a NullPointerException with the missing name. The
 * inflate overloads just create the root first.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.adouble.R;

/**
 * Binding for R.layout.activity_common_problem.
 */
public final class ActivityCommonProblemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etProblem;

  /**
   * Uses the id recyclerView, not recycler_view as in ActivityBookingServiceBinding, so each
   * binding resolves its own distinct id.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only bind reaches this, with both views already non-null.
   */
  private ActivityCommonProblemBinding(@NonNull LinearLayout rootView, @NonNull EditText etProblem,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.etProblem = etProblem;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the layout's own root as the returned view.
    View root = inflater.inflate(R.layout.activity_common_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonProblemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: a layout missing only recyclerView passes the et_problem check, breaks at the
    // second lookup, and reports recyclerView.
    missingId: {
      id = R.id.et_problem;
      EditText etProblem = ViewBindings.findChildViewById(rootView, id);
      if (etProblem == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityCommonProblemBinding((LinearLayout) rootView, etProblem, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

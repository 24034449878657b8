/*
 * Binds R.layout.activity_change_profession to its root LinearLayout, a TextInputEditText found at
 * et_profassioal and a HeaderViewBgWhiteBack found at head_profession_view. The inflate overloads
 * produce the tree and hand its root to bind. bind then either returns the three-field binding or
 * throws a NullPointerException naming the first absent id.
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
import com.dalnolix.adouble.view.HeaderViewBgWhiteBack;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for R.layout.activity_change_profession.
 */
public final class ActivityChangeProfessionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etProfassioal;

  @NonNull
  public final HeaderViewBgWhiteBack headProfessionView;

  /**
   * Private; bind is the only caller and passes views already checked for null.
   */
  private ActivityChangeProfessionBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etProfassioal, @NonNull HeaderViewBgWhiteBack headProfessionView) {
    this.rootView = rootView;
    this.etProfassioal = etProfassioal;
    this.headProfessionView = headProfessionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent, so the root is neither attached nor given parent-based LayoutParams.
   */
  @NonNull
  public static ActivityChangeProfessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeProfessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root, not the parent, as the returned view that is
    // passed to bind.
    View root = inflater.inflate(R.layout.activity_change_profession, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeProfessionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_profassioal;
      // The lookup result is cast to TextInputEditText on assignment, so a view of another type
      // under this id throws ClassCastException instead of leaving the block.
      TextInputEditText etProfassioal = ViewBindings.findChildViewById(rootView, id);
      if (etProfassioal == null) {
        break missingId;
      }

      id = R.id.head_profession_view;
      HeaderViewBgWhiteBack headProfessionView = ViewBindings.findChildViewById(rootView, id);
      if (headProfessionView == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast.
      return new ActivityChangeProfessionBinding((LinearLayout) rootView, etProfassioal,
          headProfessionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the new_view_main_bottom_menus layout and exposes only its root. bind looks up no children
 * and wraps the given view as a LinearLayout, so only a null or non-LinearLayout root can make it
 * fail.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalnolix.adouble.R;

/**
 * Binding for R.layout.new_view_main_bottom_menus.
 */
public final class NewViewMainBottomMenusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NewViewMainBottomMenusBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewViewMainBottomMenusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewViewMainBottomMenusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only; the manual add below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.new_view_main_bottom_menus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewViewMainBottomMenusBinding bind(@NonNull View rootView) {
    // With no lookups that could fail, this check is the only null guard, and its message is just
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NewViewMainBottomMenusBinding((LinearLayout) rootView);
  }
}

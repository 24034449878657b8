/*
 * Wraps the dialog_loop_data layout, which exposes no child views, so the holder keeps only its
 * LinearLayout root. inflate builds the tree and calls bind, which rejects a null view and then
 * casts the root.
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

public final class DialogLoopDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogLoopDataBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoopDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoopDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated root rather than parent, so bind casts the layout's
    // own LinearLayout; parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_loop_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoopDataBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogLoopDataBinding((LinearLayout) rootView);
  }
}

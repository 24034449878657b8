/*
 * Wraps the auto_list_item layout, whose root is itself a SmartImageView, in a typed holder.
 * inflate builds the view tree and passes it to bind, which casts the root and stores it. The
 * layout has no child lookups, so bind fails only on a null root or on a root of another type.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalnolix.adouble.R;
import com.dalnolix.adouble.view.SmartImageView;

public final class AutoListItemBinding implements ViewBinding {
  @NonNull
  private final SmartImageView rootView;

  @NonNull
  public final SmartImageView ivLoginBg;

  private AutoListItemBinding(@NonNull SmartImageView rootView,
      @NonNull SmartImageView ivLoginBg) {
    this.rootView = rootView;
    this.ivLoginBg = ivLoginBg;
  }

  @Override
  @NonNull
  public SmartImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply to the root, while false makes inflate return
    // the layout root itself rather than parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.auto_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoListItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ivLoginBg and rootView are the same view object, since the root is the image.
    SmartImageView ivLoginBg = (SmartImageView) rootView;

    return new AutoListItemBinding((SmartImageView) rootView, ivLoginBg);
  }
}

/*
 * Inflates the splash layout, whose root is a RelativeLayout, and binds two ImageViews found by ID
 * plus the root itself into public final fields. bind resolves the images in order and throws
 * NullPointerException naming the first missing ID, so a returned instance has no null field.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.adouble.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView doubleLogo;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RelativeLayout llSplash;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView doubleLogo,
      @NonNull ImageView ivLogo, @NonNull RelativeLayout llSplash) {
    this.rootView = rootView;
    this.doubleLogo = doubleLogo;
    this.ivLogo = ivLogo;
    this.llSplash = llSplash;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below, so root is always the layout root that bind casts.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      // parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.double_logo;
      ImageView doubleLogo = ViewBindings.findChildViewById(rootView, id);
      if (doubleLogo == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // llSplash is the root itself, obtained by a cast instead of a lookup. It has no null check
      // and is the same object getRoot returns.
      RelativeLayout llSplash = (RelativeLayout) rootView;

      return new ActivitySplashBinding((RelativeLayout) rootView, doubleLogo, ivLogo, llSplash);
    }
    // Builds the message from the name of the ID that triggered the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

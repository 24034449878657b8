/*
 * Binds the view_main_bottom_menus layout. bind finds seven required children by id (three
 * RelativeLayouts, an ImageView and three of the app's CheckableTextView) and stores them with the
 * root in final public fields. An instance obtained through inflate or bind is guaranteed to hold
 * all seven; otherwise the first absent one raises a NullPointerException with its resource name.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.adouble.R;
import com.dalnolix.adouble.view.CheckableTextView;

/**
 * Binding for R.layout.view_main_bottom_menus.
 */
public final class ViewMainBottomMenusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutHome;

  @NonNull
  public final RelativeLayout layoutMine;

  @NonNull
  public final RelativeLayout layoutScene;

  @NonNull
  public final ImageView msgIcon;

  @NonNull
  public final CheckableTextView tvHome;

  @NonNull
  public final CheckableTextView tvMine;

  @NonNull
  public final CheckableTextView tvScene;

  /**
   * Private; reachable only from bind once all seven lookups have succeeded.
   */
  private ViewMainBottomMenusBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutHome, @NonNull RelativeLayout layoutMine,
      @NonNull RelativeLayout layoutScene, @NonNull ImageView msgIcon,
      @NonNull CheckableTextView tvHome, @NonNull CheckableTextView tvMine,
      @NonNull CheckableTextView tvScene) {
    this.rootView = rootView;
    this.layoutHome = layoutHome;
    this.layoutMine = layoutMine;
    this.layoutScene = layoutScene;
    this.msgIcon = msgIcon;
    this.tvHome = tvHome;
    this.tvMine = tvMine;
    this.tvScene = tvScene;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainBottomMenusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainBottomMenusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout parameters. Attaching is left to the addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_main_bottom_menus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainBottomMenusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Views are checked in the order layout_home, layout_mine, layout_scene, msg_icon, tv_home,
      // tv_mine, tv_scene; with several absent, the exception names the earliest.
      id = R.id.layout_home;
      RelativeLayout layoutHome = ViewBindings.findChildViewById(rootView, id);
      if (layoutHome == null) {
        break missingId;
      }

      id = R.id.layout_mine;
      RelativeLayout layoutMine = ViewBindings.findChildViewById(rootView, id);
      if (layoutMine == null) {
        break missingId;
      }

      id = R.id.layout_scene;
      RelativeLayout layoutScene = ViewBindings.findChildViewById(rootView, id);
      if (layoutScene == null) {
        break missingId;
      }

      id = R.id.msg_icon;
      ImageView msgIcon = ViewBindings.findChildViewById(rootView, id);
      if (msgIcon == null) {
        break missingId;
      }

      id = R.id.tv_home;
      // The generic lookup casts to CheckableTextView at this assignment, so a plain TextView
      // under tv_home throws ClassCastException rather than being reported missing.
      CheckableTextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      CheckableTextView tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tv_scene;
      CheckableTextView tvScene = ViewBindings.findChildViewById(rootView, id);
      if (tvScene == null) {
        break missingId;
      }

      // Casts the root itself to LinearLayout; any other root class throws ClassCastException
      // here.
      return new ViewMainBottomMenusBinding((LinearLayout) rootView, layoutHome, layoutMine,
          layoutScene, msgIcon, tvHome, tvMine, tvScene);
    }
    // After a break, id holds the failed lookup's id, and getResourceName renders it as
    // package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

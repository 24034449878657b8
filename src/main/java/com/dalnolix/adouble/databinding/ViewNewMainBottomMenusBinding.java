/*
 * Binds the bottom menu layout to typed view references. inflate builds the view tree from the
 * layout resource, bind looks up each of sixteen required children by id inside that tree, and the
 * private constructor stores them in final fields. Every view is resolved once, at bind time, so
 * callers read fields instead of searching the tree again. A root that is not a ShapeLinearLayout
 * fails on the cast in bind, and a missing id fails with a NullPointerException naming the first
 * one absent.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.view.BounceView;
import com.dalnolix.adouble.view.CheckableTextView;

public final class ViewNewMainBottomMenusBinding implements ViewBinding {
  /**
   * Reached only through getRoot, the ViewBinding accessor.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * Each public field below is set once by the constructor to a view that bind found, and is never
   * null, because bind throws before constructing if any lookup fails.
   */
  @NonNull
  public final BounceView eqView;

  @NonNull
  public final BounceView homeView;

  @NonNull
  public final RelativeLayout layoutEq;

  @NonNull
  public final RelativeLayout layoutHome;

  @NonNull
  public final RelativeLayout layoutMine;

  @NonNull
  public final RelativeLayout layoutMore;

  @NonNull
  public final RelativeLayout layoutTone;

  @NonNull
  public final BounceView mineView;

  @NonNull
  public final BounceView moreView;

  @NonNull
  public final ImageView msgIcon;

  @NonNull
  public final BounceView toneView;

  @NonNull
  public final CheckableTextView tvEq;

  @NonNull
  public final CheckableTextView tvHome;

  @NonNull
  public final CheckableTextView tvMine;

  @NonNull
  public final CheckableTextView tvMore;

  @NonNull
  public final CheckableTextView tvTone;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ViewNewMainBottomMenusBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull BounceView eqView, @NonNull BounceView homeView, @NonNull RelativeLayout layoutEq,
      @NonNull RelativeLayout layoutHome, @NonNull RelativeLayout layoutMine,
      @NonNull RelativeLayout layoutMore, @NonNull RelativeLayout layoutTone,
      @NonNull BounceView mineView, @NonNull BounceView moreView, @NonNull ImageView msgIcon,
      @NonNull BounceView toneView, @NonNull CheckableTextView tvEq,
      @NonNull CheckableTextView tvHome, @NonNull CheckableTextView tvMine,
      @NonNull CheckableTextView tvMore, @NonNull CheckableTextView tvTone) {
    this.rootView = rootView;
    this.eqView = eqView;
    this.homeView = homeView;
    this.layoutEq = layoutEq;
    this.layoutHome = layoutHome;
    this.layoutMine = layoutMine;
    this.layoutMore = layoutMore;
    this.layoutTone = layoutTone;
    this.mineView = mineView;
    this.moreView = moreView;
    this.msgIcon = msgIcon;
    this.toneView = toneView;
    this.tvEq = tvEq;
    this.tvHome = tvHome;
    this.tvMine = tvMine;
    this.tvMore = tvMore;
    this.tvTone = tvTone;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewMainBottomMenusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams; use the
    // three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewMainBottomMenusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, because inflating with attach set returns the
    // parent instead of the new root, and bind needs the root. The parent is still given so the
    // inflater can build LayoutParams for the root.
    View root = inflater.inflate(R.layout.view_new_main_bottom_menus, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true; with a null parent this
      // call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewMainBottomMenusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Ids are checked in a fixed order, so when several are missing only the first is reported.
    // For example, if eq_view is found and home_view is not, id still holds R.id.home_view at the
    // break and the message names home_view.
    missingId: {
      id = R.id.eq_view;
      BounceView eqView = ViewBindings.findChildViewById(rootView, id);
      if (eqView == null) {
        break missingId;
      }

      id = R.id.home_view;
      BounceView homeView = ViewBindings.findChildViewById(rootView, id);
      if (homeView == null) {
        break missingId;
      }

      id = R.id.layout_eq;
      RelativeLayout layoutEq = ViewBindings.findChildViewById(rootView, id);
      if (layoutEq == null) {
        break missingId;
      }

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

      id = R.id.layout_more;
      RelativeLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.layout_tone;
      RelativeLayout layoutTone = ViewBindings.findChildViewById(rootView, id);
      if (layoutTone == null) {
        break missingId;
      }

      id = R.id.mine_view;
      BounceView mineView = ViewBindings.findChildViewById(rootView, id);
      if (mineView == null) {
        break missingId;
      }

      id = R.id.more_view;
      BounceView moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.msg_icon;
      ImageView msgIcon = ViewBindings.findChildViewById(rootView, id);
      if (msgIcon == null) {
        break missingId;
      }

      id = R.id.tone_view;
      BounceView toneView = ViewBindings.findChildViewById(rootView, id);
      if (toneView == null) {
        break missingId;
      }

      id = R.id.tv_eq;
      CheckableTextView tvEq = ViewBindings.findChildViewById(rootView, id);
      if (tvEq == null) {
        break missingId;
      }

      id = R.id.tv_home;
      CheckableTextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      CheckableTextView tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tv_more;
      CheckableTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_tone;
      CheckableTextView tvTone = ViewBindings.findChildViewById(rootView, id);
      if (tvTone == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if the
      // layout's root is another view type.
      return new ViewNewMainBottomMenusBinding((ShapeLinearLayout) rootView, eqView, homeView,
          layoutEq, layoutHome, layoutMine, layoutMore, layoutTone, mineView, moreView, msgIcon,
          toneView, tvEq, tvHome, tvMine, tvMore, tvTone);
    }
    // Turns the numeric id into a readable package:type/name string, such as
    // com.dalnolix.adouble:id/tv_home, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a layout that lacks a required view fails here at bind time
    // rather than later when a field is read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

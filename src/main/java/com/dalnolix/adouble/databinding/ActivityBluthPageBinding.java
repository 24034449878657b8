/*
 * Wraps the view tree of R.layout.activity_bluth_page in an object with one typed, non-null public
 * field for each required child view. Both inflate overloads build the tree and pass its root to
 * bind. bind looks up fourteen ids under that root in a fixed order and calls the private
 * constructor only after all of them are found. The first absent id ends the search with a
 * NullPointerException naming that resource, so a caller gets either a complete binding or none.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dalnolix.adouble.R;
import com.dalnolix.adouble.view.BottomPopupWindowView;

/**
 * Binding for R.layout.activity_bluth_page.
 */
public final class ActivityBluthPageBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomPopupWindowView bottomPopup;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final ImageView ivConnect;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivMove;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llMove;

  @NonNull
  public final RelativeLayout rlBlePage;

  @NonNull
  public final RelativeLayout rlSkip;

  @NonNull
  public final TextView tvBluthDescribe;

  @NonNull
  public final TextView tvScanStatus;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvStudy;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Reached only from bind, so every field receives a view that has already been checked for null,
   * and no field is ever reassigned.
   */
  private ActivityBluthPageBinding(@NonNull LinearLayout rootView,
      @NonNull BottomPopupWindowView bottomPopup, @NonNull Button btnSearch,
      @NonNull ImageView ivConnect, @NonNull ImageView ivLeft, @NonNull ImageView ivMove,
      @NonNull ImageView ivRight, @NonNull LinearLayout llMove, @NonNull RelativeLayout rlBlePage,
      @NonNull RelativeLayout rlSkip, @NonNull TextView tvBluthDescribe,
      @NonNull TextView tvScanStatus, @NonNull TextView tvSkip, @NonNull TextView tvStudy,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomPopup = bottomPopup;
    this.btnSearch = btnSearch;
    this.ivConnect = ivConnect;
    this.ivLeft = ivLeft;
    this.ivMove = ivMove;
    this.ivRight = ivRight;
    this.llMove = llMove;
    this.rlBlePage = rlBlePage;
    this.rlSkip = rlSkip;
    this.tvBluthDescribe = tvBluthDescribe;
    this.tvScanStatus = tvScanStatus;
    this.tvSkip = tvSkip;
    this.tvStudy = tvStudy;
    this.viewPager = viewPager;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so a caller can use the root as a
   * LinearLayout without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater builds no LayoutParams for the root from its layout
   * attributes, and nothing is attached.
   */
  @NonNull
  public static ActivityBluthPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluthPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so the parent, if any, only
    // supplies LayoutParams. The inflater then returns the new root rather than the parent, and
    // the new root is the view bind needs.
    View root = inflater.inflate(R.layout.activity_bluth_page, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBluthPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is assigned before its lookup, so id is correct whenever a break happens. Example:
    // with both iv_left and tv_skip absent, the search stops at iv_left, the later ids are never
    // checked, and only iv_left is reported.
    missingId: {
      id = R.id.bottom_popup;
      BottomPopupWindowView bottomPopup = ViewBindings.findChildViewById(rootView, id);
      if (bottomPopup == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.iv_connect;
      ImageView ivConnect = ViewBindings.findChildViewById(rootView, id);
      if (ivConnect == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_move;
      ImageView ivMove = ViewBindings.findChildViewById(rootView, id);
      if (ivMove == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_move;
      LinearLayout llMove = ViewBindings.findChildViewById(rootView, id);
      if (llMove == null) {
        break missingId;
      }

      id = R.id.rl_ble_page;
      RelativeLayout rlBlePage = ViewBindings.findChildViewById(rootView, id);
      if (rlBlePage == null) {
        break missingId;
      }

      id = R.id.rl_skip;
      RelativeLayout rlSkip = ViewBindings.findChildViewById(rootView, id);
      if (rlSkip == null) {
        break missingId;
      }

      id = R.id.tv_bluth_describe;
      TextView tvBluthDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvBluthDescribe == null) {
        break missingId;
      }

      id = R.id.tv_scan_status;
      TextView tvScanStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvScanStatus == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_study;
      TextView tvStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvStudy == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root element to be a LinearLayout; any other root throws
      // ClassCastException here even when all fourteen views were found.
      return new ActivityBluthPageBinding((LinearLayout) rootView, bottomPopup, btnSearch,
          ivConnect, ivLeft, ivMove, ivRight, llMove, rlBlePage, rlSkip, tvBluthDescribe,
          tvScanStatus, tvSkip, tvStudy, viewPager);
    }
    // getResourceName returns the full package:type/entry name, so a missing btn_search yields a
    // message ending in id/btn_search rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

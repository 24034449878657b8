/*
 * Binds the item_history_data layout by looking up its ten children by id in bind, either through
 * inflate or on a view inflated elsewhere. The views are kept, with the root, in final public
 * fields. Binding either succeeds with every view present or throws a NullPointerException naming
 * the resource of the first absent one, so callers never need to check these fields for null.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.adouble.R;

/**
 * Binding for R.layout.item_history_data.
 */
public final class ItemHistoryDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView historyDescription;

  @NonNull
  public final TextView historyName;

  @NonNull
  public final TextView historyPhone;

  @NonNull
  public final TextView historyState;

  @NonNull
  public final TextView historyTime;

  @NonNull
  public final TextView historyTitle;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llTiOpen;

  @NonNull
  public final TextView tvOpen;

  /**
   * Private, so instances come only from bind, after each view has passed its null check.
   */
  private ItemHistoryDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView historyDescription, @NonNull TextView historyName,
      @NonNull TextView historyPhone, @NonNull TextView historyState, @NonNull TextView historyTime,
      @NonNull TextView historyTitle, @NonNull ImageView ivOpen, @NonNull LinearLayout llDetail,
      @NonNull LinearLayout llTiOpen, @NonNull TextView tvOpen) {
    this.rootView = rootView;
    this.historyDescription = historyDescription;
    this.historyName = historyName;
    this.historyPhone = historyPhone;
    this.historyState = historyState;
    this.historyTime = historyTime;
    this.historyTitle = historyTitle;
    this.ivOpen = ivOpen;
    this.llDetail = llDetail;
    this.llTiOpen = llTiOpen;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout parameters and never lets the inflater attach. The explicit
    // addView below does the attaching and calls parent, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_history_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order, history_description through tv_open. When several views are
      // missing, the message names only the earliest in this order.
      id = R.id.history_description;
      TextView historyDescription = ViewBindings.findChildViewById(rootView, id);
      if (historyDescription == null) {
        break missingId;
      }

      id = R.id.history_name;
      TextView historyName = ViewBindings.findChildViewById(rootView, id);
      if (historyName == null) {
        break missingId;
      }

      id = R.id.history_phone;
      TextView historyPhone = ViewBindings.findChildViewById(rootView, id);
      if (historyPhone == null) {
        break missingId;
      }

      id = R.id.history_state;
      TextView historyState = ViewBindings.findChildViewById(rootView, id);
      if (historyState == null) {
        break missingId;
      }

      id = R.id.history_time;
      TextView historyTime = ViewBindings.findChildViewById(rootView, id);
      if (historyTime == null) {
        break missingId;
      }

      id = R.id.history_title;
      TextView historyTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

      id = R.id.iv_open;
      ImageView ivOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.ll_ti_open;
      LinearLayout llTiOpen = ViewBindings.findChildViewById(rootView, id);
      if (llTiOpen == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view message.
      return new ItemHistoryDataBinding((LinearLayout) rootView, historyDescription, historyName,
          historyPhone, historyState, historyTime, historyTitle, ivOpen, llDetail, llTiOpen,
          tvOpen);
    }
    // Reached only by a break, with id left at the failed lookup. getResourceName gives a
    // package:type/name string, for example one ending in id/history_phone when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_new_add layout: a LinearLayout root holding two RecyclerViews, a
 * SmartRefreshLayout and two ShapeTextViews. Both inflate overloads inflate the layout and pass
 * its root to bind. bind finds the five views by id in a fixed order. It returns a binding only if
 * all exist, and otherwise throws a NullPointerException naming the first id that returned null.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.adouble.R;
import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.activity_new_add.
 */
public final class ActivityNewAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMusicCloud;

  @NonNull
  public final RecyclerView rvMusicType;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ShapeTextView tvCollect;

  @NonNull
  public final ShapeTextView tvMy;

  /**
   * Private; bind calls it only after all five lookups succeed, so no field is null.
   */
  private ActivityNewAddBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvMusicCloud,
      @NonNull RecyclerView rvMusicType, @NonNull SmartRefreshLayout swipeRefreshLayout,
      @NonNull ShapeTextView tvCollect, @NonNull ShapeTextView tvMy) {
    this.rootView = rootView;
    this.rvMusicCloud = rvMusicCloud;
    this.rvMusicType = rvMusicType;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvCollect = tvCollect;
    this.tvMy = tvMy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root rather than parent. It is
    // attached below only when asked.
    View root = inflater.inflate(R.layout.activity_new_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. Example: with swipe_refresh_layout
      // (third) and tv_my (fifth) both absent, the message names swipe_refresh_layout only.
      id = R.id.rv_music_cloud;
      RecyclerView rvMusicCloud = ViewBindings.findChildViewById(rootView, id);
      if (rvMusicCloud == null) {
        break missingId;
      }

      id = R.id.rv_music_type;
      RecyclerView rvMusicType = ViewBindings.findChildViewById(rootView, id);
      if (rvMusicType == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // The generic lookup is cast to SmartRefreshLayout on assignment. A view of another class
      // under this id throws ClassCastException rather than breaking.
      SmartRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      ShapeTextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_my;
      ShapeTextView tvMy = ViewBindings.findChildViewById(rootView, id);
      if (tvMy == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityNewAddBinding((LinearLayout) rootView, rvMusicCloud, rvMusicType,
          swipeRefreshLayout, tvCollect, tvMy);
    }
    // Reached only by the break, so id names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

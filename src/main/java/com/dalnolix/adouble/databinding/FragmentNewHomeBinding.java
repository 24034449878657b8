/*
 * Gives typed access to the views of the fragment_new_home layout. Its root must be a
 * RelativeLayout. inflate turns the layout resource into a view tree and hands its root to bind.
 * bind looks up seventeen required children by id and passes them, with the cast root, to the
 * private constructor. A missing child ends the process with an exception that names its id, so a
 * successful binding always has every field set.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalnolix.adouble.R;

/**
 * Construction goes only through inflate or bind, since the constructor is private.
 */
public final class FragmentNewHomeBinding implements ViewBinding {
  /**
   * Exposed by getRoot as a RelativeLayout. The cast in bind enforces this type and throws
   * ClassCastException for any other root class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the refresh library's ClassicsHeader, so a different view class under the header id
   * fails at assignment rather than being reported as missing.
   */
  @NonNull
  public final ClassicsHeader header;

  @NonNull
  public final ImageView ivConnect;

  @NonNull
  public final ImageView ivPower;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llUnSelect;

  @NonNull
  public final RecyclerView rvMusicCloud;

  @NonNull
  public final RecyclerView rvMusicType;

  @NonNull
  public final NestedScrollView scroll;

  /**
   * The SmartRefreshLayout and the NestedScrollView above are ordinary children in this binding.
   * No link between them is set up here; any wiring is left to the caller.
   */
  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAllCloud;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvMusicTit;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final ShapeTextView tvState;

  @NonNull
  public final ShapeTextView tvUnConnect;

  private FragmentNewHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ClassicsHeader header, @NonNull ImageView ivConnect, @NonNull ImageView ivPower,
      @NonNull ImageView ivSelect, @NonNull LinearLayout llUnSelect,
      @NonNull RecyclerView rvMusicCloud, @NonNull RecyclerView rvMusicType,
      @NonNull NestedScrollView scroll, @NonNull SmartRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvAdd, @NonNull TextView tvAllCloud, @NonNull TextView tvConnect,
      @NonNull TextView tvDeviceName, @NonNull TextView tvMusicTit, @NonNull TextView tvPower,
      @NonNull ShapeTextView tvState, @NonNull ShapeTextView tvUnConnect) {
    this.rootView = rootView;
    this.header = header;
    this.ivConnect = ivConnect;
    this.ivPower = ivPower;
    this.ivSelect = ivSelect;
    this.llUnSelect = llUnSelect;
    this.rvMusicCloud = rvMusicCloud;
    this.rvMusicType = rvMusicType;
    this.scroll = scroll;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvAdd = tvAdd;
    this.tvAllCloud = tvAllCloud;
    this.tvConnect = tvConnect;
    this.tvDeviceName = tvDeviceName;
    this.tvMusicTit = tvMusicTit;
    this.tvPower = tvPower;
    this.tvState = tvState;
    this.tvUnConnect = tvUnConnect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the returned root has no container until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, which bind needs. Attaching
    // instead would return the parent. The parent still contributes layout params.
    View root = inflater.inflate(R.layout.fragment_new_home, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewHomeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // Every lookup sets id first, then breaks out on null. Only the first missing child in this
    // order is reported, even if later ones are missing too.
    missingId: {
      id = R.id.header;
      // findChildViewById searches the descendants of rootView. The result is assigned straight to
      // the declared view class.
      ClassicsHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_connect;
      ImageView ivConnect = ViewBindings.findChildViewById(rootView, id);
      if (ivConnect == null) {
        break missingId;
      }

      id = R.id.iv_power;
      ImageView ivPower = ViewBindings.findChildViewById(rootView, id);
      if (ivPower == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_un_select;
      LinearLayout llUnSelect = ViewBindings.findChildViewById(rootView, id);
      if (llUnSelect == null) {
        break missingId;
      }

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

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SmartRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_allCloud;
      TextView tvAllCloud = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCloud == null) {
        break missingId;
      }

      id = R.id.tv_connect;
      TextView tvConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // This id is written in camel case, unlike its neighbours, so the layout must declare it
      // with exactly that spelling or this lookup fails.
      id = R.id.tvMusicTit;
      TextView tvMusicTit = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicTit == null) {
        break missingId;
      }

      id = R.id.tv_power;
      TextView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.tv_state;
      ShapeTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_un_connect;
      ShapeTextView tvUnConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvUnConnect == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters. Changing a view means editing
      // the field, constructor, lookup and this call together.
      return new FragmentNewHomeBinding((RelativeLayout) rootView, header, ivConnect, ivPower,
          ivSelect, llUnSelect, rvMusicCloud, rvMusicType, scroll, swipeRefreshLayout, tvAdd,
          tvAllCloud, tvConnect, tvDeviceName, tvMusicTit, tvPower, tvState, tvUnConnect);
    }
    // For example, a missing tv_state is reported as "com.dalnolix.adouble:id/tv_state". Callers
    // see a NullPointerException rather than a partly bound object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

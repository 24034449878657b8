/*
 * Gives typed access to the 23 child views of the fragment_new_mine layout and to its LinearLayout
 * root. Either inflate overload builds the view tree detached, optionally adds it to a parent, and
 * hands it to bind. bind looks each required id up below the root in a fixed order and either
 * returns a binding holding every view or throws a NullPointerException naming the first id it
 * could not find, so a returned instance never has an absent field. All state is final fields set
 * once in the private constructor, and each bind call builds a new object.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.dalnolix.adouble.R;

public final class FragmentNewMineBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot; bind casts the passed view to LinearLayout, so
   * a layout whose root is another view type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llMark;

  @NonNull
  public final LinearLayout llUnSelect;

  @NonNull
  public final ShapeRelativeLayout rlDeviceDetail;

  @NonNull
  public final ShapeRelativeLayout rlMore;

  @NonNull
  public final ShapeRelativeLayout rlRecover;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final ShapeTextView tvConnect;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceRj;

  @NonNull
  public final TextView tvDeviceYj;

  @NonNull
  public final TextView tvDrum;

  @NonNull
  public final ShapeTextView tvLanguge;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvMusic;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotify;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvTime;

  private FragmentNewMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHeader,
      @NonNull ImageView ivSelect, @NonNull LinearLayout llDetail, @NonNull LinearLayout llMark,
      @NonNull LinearLayout llUnSelect, @NonNull ShapeRelativeLayout rlDeviceDetail,
      @NonNull ShapeRelativeLayout rlMore, @NonNull ShapeRelativeLayout rlRecover,
      @NonNull NestedScrollView scroll, @NonNull TextView tvAbout, @NonNull ShapeTextView tvConnect,
      @NonNull TextView tvDate, @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceRj,
      @NonNull TextView tvDeviceYj, @NonNull TextView tvDrum, @NonNull ShapeTextView tvLanguge,
      @NonNull TextView tvMark, @NonNull TextView tvMusic, @NonNull TextView tvName,
      @NonNull TextView tvNotify, @NonNull TextView tvService, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.ivSelect = ivSelect;
    this.llDetail = llDetail;
    this.llMark = llMark;
    this.llUnSelect = llUnSelect;
    this.rlDeviceDetail = rlDeviceDetail;
    this.rlMore = rlMore;
    this.rlRecover = rlRecover;
    this.scroll = scroll;
    this.tvAbout = tvAbout;
    this.tvConnect = tvConnect;
    this.tvDate = tvDate;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceRj = tvDeviceRj;
    this.tvDeviceYj = tvDeviceYj;
    this.tvDrum = tvDrum;
    this.tvLanguge = tvLanguge;
    this.tvMark = tvMark;
    this.tvMusic = tvMusic;
    this.tvName = tvName;
    this.tvNotify = tvNotify;
    this.tvService = tvService;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root is detached and the caller must add it
    // to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent while passing false lets the inflater use parent to build layout
    // params for the root without adding it yet; attachment happens, if at all, in the next step.
    View root = inflater.inflate(R.layout.fragment_new_mine, parent, false);
    // Precondition: attachToParent true with a null parent ends in a NullPointerException from
    // addView.
    if (attachToParent) {
      // addView with no index appends root after the parent's existing children.
      parent.addView(root);
    }
    // bind runs after the optional addView, so when a required view is missing the exception is
    // thrown with root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentNewMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The block always ends in either the return or a break, so the code after it runs only when a
    // lookup failed.
    missingId: {
      id = R.id.iv_header;
      // findChildViewById searches the descendants of rootView, not rootView itself, and its
      // generic result is cast to the declared type, so a view with this id but another class
      // throws ClassCastException here instead of breaking out.
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      // If both ll_mark and tv_time are absent, the block is left here with id set to ll_mark, so
      // the message names only ll_mark and tv_time is never looked up.
      id = R.id.ll_mark;
      LinearLayout llMark = ViewBindings.findChildViewById(rootView, id);
      if (llMark == null) {
        break missingId;
      }

      id = R.id.ll_un_select;
      LinearLayout llUnSelect = ViewBindings.findChildViewById(rootView, id);
      if (llUnSelect == null) {
        break missingId;
      }

      id = R.id.rl_device_detail;
      ShapeRelativeLayout rlDeviceDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceDetail == null) {
        break missingId;
      }

      id = R.id.rl_more;
      ShapeRelativeLayout rlMore = ViewBindings.findChildViewById(rootView, id);
      if (rlMore == null) {
        break missingId;
      }

      id = R.id.rl_recover;
      ShapeRelativeLayout rlRecover = ViewBindings.findChildViewById(rootView, id);
      if (rlRecover == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_connect;
      ShapeTextView tvConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_rj;
      TextView tvDeviceRj = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceRj == null) {
        break missingId;
      }

      id = R.id.tv_device_yj;
      TextView tvDeviceYj = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceYj == null) {
        break missingId;
      }

      id = R.id.tv_drum;
      TextView tvDrum = ViewBindings.findChildViewById(rootView, id);
      if (tvDrum == null) {
        break missingId;
      }

      id = R.id.tv_languge;
      ShapeTextView tvLanguge = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguge == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      TextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_music;
      TextView tvMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvMusic == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_notify;
      TextView tvNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvNotify == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // All 23 lookups succeeded; the cast of rootView happens only now, so a non-LinearLayout
      // root with every child present still fails, with ClassCastException rather than the
      // missing-view message.
      return new FragmentNewMineBinding((LinearLayout) rootView, ivHeader, ivSelect, llDetail,
          llMark, llUnSelect, rlDeviceDetail, rlMore, rlRecover, scroll, tvAbout, tvConnect, tvDate,
          tvDeviceName, tvDeviceRj, tvDeviceYj, tvDrum, tvLanguge, tvMark, tvMusic, tvName, tvNotify,
          tvService, tvTime);
    }
    // id still holds the lookup that failed. getResourceName turns it into a readable name, so if
    // only tv_time is absent the message ends in "com.dalnolix.adouble:id/tv_time" rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers handling a missing view must catch NullPointerException; the text is the fixed
    // prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_mete layout: a LinearLayout root holding a HeaderViewBgWhiteBack header, the
 * ll_type LinearLayout, the rv_meter RecyclerView and the TextViews tv_34, tv_38, tv_44 and tv_68.
 * Callers inflate through either inflate overload or hand an existing tree to bind. Both paths end
 * in bind, which looks up the seven views in a fixed order. It builds the binding only when every
 * one is found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.adouble.R;
import com.dalnolix.adouble.view.HeaderViewBgWhiteBack;

/**
 * Binding for R.layout.activity_mete.
 */
public final class ActivityMeteBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, matching the cast in bind, so getRoot can narrow the ViewBinding return
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderViewBgWhiteBack headMeteView;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final RecyclerView rvMeter;

  @NonNull
  public final TextView tv34;

  @NonNull
  public final TextView tv38;

  @NonNull
  public final TextView tv44;

  @NonNull
  public final TextView tv68;

  /**
   * Only bind calls this, after all seven lookups returned non-null views, so none of the public
   * fields is null.
   */
  private ActivityMeteBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderViewBgWhiteBack headMeteView, @NonNull LinearLayout llType,
      @NonNull RecyclerView rvMeter, @NonNull TextView tv34, @NonNull TextView tv38,
      @NonNull TextView tv44, @NonNull TextView tv68) {
    this.rootView = rootView;
    this.headMeteView = headMeteView;
    this.llType = llType;
    this.rvMeter = rvMeter;
    this.tv34 = tv34;
    this.tv38 = tv38;
    this.tv44 = tv44;
    this.tv68 = tv68;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break leaves id naming the view that failed. For
      // example, if tv_38 and tv_68 are both absent, the fifth lookup breaks and only tv_38
      // reaches the message.
      id = R.id.head_mete_view;
      // findChildViewById is generic, so the result is cast to HeaderViewBgWhiteBack on
      // assignment. A view of another class under this id throws ClassCastException here instead
      // of breaking.
      HeaderViewBgWhiteBack headMeteView = ViewBindings.findChildViewById(rootView, id);
      if (headMeteView == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.rv_meter;
      RecyclerView rvMeter = ViewBindings.findChildViewById(rootView, id);
      if (rvMeter == null) {
        break missingId;
      }

      id = R.id.tv_34;
      TextView tv34 = ViewBindings.findChildViewById(rootView, id);
      if (tv34 == null) {
        break missingId;
      }

      id = R.id.tv_38;
      TextView tv38 = ViewBindings.findChildViewById(rootView, id);
      if (tv38 == null) {
        break missingId;
      }

      id = R.id.tv_44;
      TextView tv44 = ViewBindings.findChildViewById(rootView, id);
      if (tv44 == null) {
        break missingId;
      }

      id = R.id.tv_68;
      TextView tv68 = ViewBindings.findChildViewById(rootView, id);
      if (tv68 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityMeteBinding((LinearLayout) rootView, headMeteView, llType, rvMeter, tv34,
          tv38, tv44, tv68);
    }
    // id holds the id whose lookup returned null, turned here into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

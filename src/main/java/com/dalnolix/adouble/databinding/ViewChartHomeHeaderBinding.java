/*
 * Binds the view_chart_home_header layout. bind finds nine required children by id, among them a
 * MagicIndicator from the magicindicator library, and keeps them with the root in final fields.
 * inflate and bind are the only ways in, so a binding either holds all nine views or is never
 * created. A missing view throws a NullPointerException carrying its resource name.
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
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for R.layout.view_chart_home_header.
 */
public final class ViewChartHomeHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView eqData;

  @NonNull
  public final TextView eqPoint;

  @NonNull
  public final TextView eqRecover;

  @NonNull
  public final TextView eqResetBth;

  @NonNull
  public final TextView eqRevoke;

  @NonNull
  public final TextView eqSaveBth;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MagicIndicator magView;

  @NonNull
  public final TextView textView4;

  /**
   * Private; bind passes each argument only after its lookup has returned non-null.
   */
  private ViewChartHomeHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView eqData,
      @NonNull TextView eqPoint, @NonNull TextView eqRecover, @NonNull TextView eqResetBth,
      @NonNull TextView eqRevoke, @NonNull TextView eqSaveBth, @NonNull ImageView ivBack,
      @NonNull MagicIndicator magView, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.eqData = eqData;
    this.eqPoint = eqPoint;
    this.eqRecover = eqRecover;
    this.eqResetBth = eqResetBth;
    this.eqRevoke = eqRevoke;
    this.eqSaveBth = eqSaveBth;
    this.ivBack = ivBack;
    this.magView = magView;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChartHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout parameters and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChartHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The add below does, using parent directly, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_chart_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChartHomeHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups go from eq_data to textView4 in a fixed order; if several views are missing, only
      // the first in this order is reported.
      id = R.id.eq_data;
      TextView eqData = ViewBindings.findChildViewById(rootView, id);
      if (eqData == null) {
        break missingId;
      }

      id = R.id.eq_point;
      TextView eqPoint = ViewBindings.findChildViewById(rootView, id);
      if (eqPoint == null) {
        break missingId;
      }

      id = R.id.eq_recover;
      TextView eqRecover = ViewBindings.findChildViewById(rootView, id);
      if (eqRecover == null) {
        break missingId;
      }

      id = R.id.eq_reset_bth;
      TextView eqResetBth = ViewBindings.findChildViewById(rootView, id);
      if (eqResetBth == null) {
        break missingId;
      }

      id = R.id.eq_revoke;
      TextView eqRevoke = ViewBindings.findChildViewById(rootView, id);
      if (eqRevoke == null) {
        break missingId;
      }

      id = R.id.eq_save_bth;
      TextView eqSaveBth = ViewBindings.findChildViewById(rootView, id);
      if (eqSaveBth == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mag_view;
      // findChildViewById is generic, so the cast to MagicIndicator happens at this assignment. A
      // view of another class under mag_view throws ClassCastException rather than leaving magView
      // null.
      MagicIndicator magView = ViewBindings.findChildViewById(rootView, id);
      if (magView == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException.
      return new ViewChartHomeHeaderBinding((LinearLayout) rootView, eqData, eqPoint, eqRecover,
          eqResetBth, eqRevoke, eqSaveBth, ivBack, magView, textView4);
    }
    // id is still the one that failed, and getResourceName gives its package:type/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

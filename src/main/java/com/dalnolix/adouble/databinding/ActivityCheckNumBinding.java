/*
 * Exposes the five required views of R.layout.activity_check_num (two Buttons, an EditText, a
 * TextView and a HeaderViewBgWhiteBack) as final fields beside the root. Instances come only from
 * bind, which is called directly or through either inflate overload and checks every id before
 * building the object. If any id is missing, bind throws a NullPointerException carrying that
 * resource's name.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.adouble.R;
import com.dalnolix.adouble.view.HeaderViewBgWhiteBack;

/**
 * Binding for R.layout.activity_check_num.
 */
public final class ActivityCheckNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContinu;

  @NonNull
  public final Button btnSend;

  /**
   * btn_send, change_head_view and et_input_vertify_code also appear in
   * ActivityChangeNumInfoBinding; this causes no conflict because each bind searches only under
   * the root it was given.
   */
  @NonNull
  public final HeaderViewBgWhiteBack changeHeadView;

  @NonNull
  public final EditText etInputVertifyCode;

  @NonNull
  public final TextView tvPhone;

  /**
   * Called by bind alone, after all five lookups have returned views.
   */
  private ActivityCheckNumBinding(@NonNull LinearLayout rootView, @NonNull Button btnContinu,
      @NonNull Button btnSend, @NonNull HeaderViewBgWhiteBack changeHeadView,
      @NonNull EditText etInputVertifyCode, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnContinu = btnContinu;
    this.btnSend = btnSend;
    this.changeHeadView = changeHeadView;
    this.etInputVertifyCode = etInputVertifyCode;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): nothing is attached and no parent supplies
   * LayoutParams.
   */
  @NonNull
  public static ActivityCheckNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_check_num, parent, false);
    if (attachToParent) {
      // Throws NullPointerException here if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckNumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run btn_continu, btn_send, change_head_view, et_input_vertify_code, tv_phone.
    // Example: with tv_phone missing, four lookups succeed, the fifth breaks out, and the message
    // names tv_phone.
    missingId: {
      id = R.id.btn_continu;
      Button btnContinu = ViewBindings.findChildViewById(rootView, id);
      if (btnContinu == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.change_head_view;
      HeaderViewBgWhiteBack changeHeadView = ViewBindings.findChildViewById(rootView, id);
      if (changeHeadView == null) {
        break missingId;
      }

      id = R.id.et_input_vertify_code;
      EditText etInputVertifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etInputVertifyCode == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new ActivityCheckNumBinding((LinearLayout) rootView, btnContinu, btnSend,
          changeHeadView, etInputVertifyCode, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

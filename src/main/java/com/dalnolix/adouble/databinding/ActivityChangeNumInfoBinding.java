/*
 * Collects the six required child views of R.layout.activity_change_num_info (two Buttons, two
 * EditText fields, an ImageView and a HeaderViewBgWhiteBack) behind final fields. Control always
 * ends in bind: inflate creates the tree, bind looks up the ids one after another under its root,
 * and the private constructor runs only when every lookup has succeeded. A single missing view
 * makes bind throw a NullPointerException naming it, so a partly filled binding is never returned.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.adouble.R;
import com.dalnolix.adouble.view.HeaderViewBgWhiteBack;

/**
 * Binding for R.layout.activity_change_num_info.
 */
public final class ActivityChangeNumInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final HeaderViewBgWhiteBack changeHeadView;

  @NonNull
  public final EditText etInputTel;

  @NonNull
  public final EditText etInputVertifyCode;

  @NonNull
  public final ImageView ivSelectCountry;

  /**
   * Each argument is a view that bind has already found and checked for null; the fields are final
   * and set once.
   */
  private ActivityChangeNumInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnCommit,
      @NonNull Button btnSend, @NonNull HeaderViewBgWhiteBack changeHeadView,
      @NonNull EditText etInputTel, @NonNull EditText etInputVertifyCode,
      @NonNull ImageView ivSelectCountry) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.btnSend = btnSend;
    this.changeHeadView = changeHeadView;
    this.etInputTel = etInputTel;
    this.etInputVertifyCode = etInputVertifyCode;
    this.ivSelectCountry = ivSelectCountry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and attachToParent false.
   */
  @NonNull
  public static ActivityChangeNumInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeNumInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout's own root; the parent is
    // used only for LayoutParams.
    View root = inflater.inflate(R.layout.activity_change_num_info, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeNumInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups go btn_commit, btn_send, change_head_view, et_input_tel, et_input_vertify_code,
    // iv_select_country. Example: if et_input_tel is the only missing view, the first three
    // lookups succeed, the block exits at the fourth, and the message names et_input_tel.
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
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

      id = R.id.et_input_tel;
      EditText etInputTel = ViewBindings.findChildViewById(rootView, id);
      if (etInputTel == null) {
        break missingId;
      }

      id = R.id.et_input_vertify_code;
      EditText etInputVertifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etInputVertifyCode == null) {
        break missingId;
      }

      id = R.id.iv_select_country;
      ImageView ivSelectCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectCountry == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even though all six lookups
      // passed.
      return new ActivityChangeNumInfoBinding((LinearLayout) rootView, btnCommit, btnSend,
          changeHeadView, etInputTel, etInputVertifyCode, ivSelectCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the five child views of the activity_send_sms_code layout: a header, three
 * TextViews and a PinEntryEditText. The inflate overloads create the view tree and delegate to
 * bind. bind resolves each view by id in a fixed order and passes them, with the root cast to
 * LinearLayout, to the private constructor. The first missing id ends bind with a
 * NullPointerException naming it, so a returned binding always has every field set.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.adouble.R;
import com.dalnolix.adouble.view.HeaderViewBgWhiteBack;
import com.dalnolix.adouble.view.PinEntryEditText;

/**
 * Binding for R.layout.activity_send_sms_code.
 */
public final class ActivitySendSmsCodeBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the layout root to LinearLayout, so any other root type
   * fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderViewBgWhiteBack sendCodeView;

  @NonNull
  public final TextView tvResetSmscode;

  @NonNull
  public final TextView tvSenconds;

  @NonNull
  public final TextView tvSendTel;

  @NonNull
  public final PinEntryEditText txtPinEntry;

  /**
   * Private; bind is the only caller and supplies views already checked for null.
   */
  private ActivitySendSmsCodeBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderViewBgWhiteBack sendCodeView, @NonNull TextView tvResetSmscode,
      @NonNull TextView tvSenconds, @NonNull TextView tvSendTel,
      @NonNull PinEntryEditText txtPinEntry) {
    this.rootView = rootView;
    this.sendCodeView = sendCodeView;
    this.tvResetSmscode = tvResetSmscode;
    this.tvSenconds = tvSenconds;
    this.tvSendTel = tvSendTel;
    this.txtPinEntry = txtPinEntry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the layout root that bind searches. Passing
    // the parent still lets the inflater create matching layout params.
    View root = inflater.inflate(R.layout.activity_send_sms_code, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendSmsCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is overwritten before every lookup, so the exit leaves the failed one. For example, if
    // tv_send_tel is absent, the header, tv_reset_smscode and tv_senconds resolve, txt_pin_entry
    // is never searched, and the message names tv_send_tel.
    missingId: {
      id = R.id.send_code_view;
      HeaderViewBgWhiteBack sendCodeView = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeView == null) {
        break missingId;
      }

      id = R.id.tv_reset_smscode;
      TextView tvResetSmscode = ViewBindings.findChildViewById(rootView, id);
      if (tvResetSmscode == null) {
        break missingId;
      }

      id = R.id.tv_senconds;
      TextView tvSenconds = ViewBindings.findChildViewById(rootView, id);
      if (tvSenconds == null) {
        break missingId;
      }

      id = R.id.tv_send_tel;
      TextView tvSendTel = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTel == null) {
        break missingId;
      }

      id = R.id.txt_pin_entry;
      PinEntryEditText txtPinEntry = ViewBindings.findChildViewById(rootView, id);
      if (txtPinEntry == null) {
        break missingId;
      }

      // Reached only when all five views were found.
      return new ActivitySendSmsCodeBinding((LinearLayout) rootView, sendCodeView, tvResetSmscode,
          tvSenconds, tvSendTel, txtPinEntry);
    }
    // Maps the failing id back to its resource name so the exception states which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

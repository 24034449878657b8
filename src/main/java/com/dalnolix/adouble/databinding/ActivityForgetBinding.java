/*
 * Binds the activity_forget layout and gives named access to seven views inside its LinearLayout
 * root: two Buttons, three EditTexts, a HeaderViewBgWhiteBack and a TextView. A caller gets a
 * binding either by inflating, which delegates to bind, or by calling bind on an existing tree.
 * bind resolves each id in declaration order and passes the views to the private constructor only
 * when none is missing; a missing view ends binding with a NullPointerException naming that view's
 * id.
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
 * Binding for R.layout.activity_forget.
 */
public final class ActivityForgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etInputNewPwd;

  @NonNull
  public final EditText etInputSurePwd;

  @NonNull
  public final EditText etInputVertifyCode;

  @NonNull
  public final HeaderViewBgWhiteBack pwdFogetView;

  @NonNull
  public final TextView tvCountryCode;

  /**
   * Takes views whose presence bind has already checked; nothing else in the class constructs a
   * binding.
   */
  private ActivityForgetBinding(@NonNull LinearLayout rootView, @NonNull Button btnFinish,
      @NonNull Button btnSend, @NonNull EditText etInputNewPwd, @NonNull EditText etInputSurePwd,
      @NonNull EditText etInputVertifyCode, @NonNull HeaderViewBgWhiteBack pwdFogetView,
      @NonNull TextView tvCountryCode) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.btnSend = btnSend;
    this.etInputNewPwd = etInputNewPwd;
    this.etInputSurePwd = etInputSurePwd;
    this.etInputVertifyCode = etInputVertifyCode;
    this.pwdFogetView = pwdFogetView;
    this.tvCountryCode = tvCountryCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout root; when
    // attachToParent is true the view is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_forget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step first stores the id it is about to look up, so a break leaves id at the missing
    // one; for instance, with only pwd_foget_view absent, the exception names pwd_foget_view.
    missingId: {
      id = R.id.btn_finish;
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_input_new_pwd;
      EditText etInputNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (etInputNewPwd == null) {
        break missingId;
      }

      id = R.id.et_input_sure_pwd;
      EditText etInputSurePwd = ViewBindings.findChildViewById(rootView, id);
      if (etInputSurePwd == null) {
        break missingId;
      }

      id = R.id.et_input_vertify_code;
      EditText etInputVertifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etInputVertifyCode == null) {
        break missingId;
      }

      id = R.id.pwd_foget_view;
      HeaderViewBgWhiteBack pwdFogetView = ViewBindings.findChildViewById(rootView, id);
      if (pwdFogetView == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      // ClassCastException results here if the root is not a LinearLayout.
      return new ActivityForgetBinding((LinearLayout) rootView, btnFinish, btnSend, etInputNewPwd,
          etInputSurePwd, etInputVertifyCode, pwdFogetView, tvCountryCode);
    }
    // The resource name makes the message readable, for example
    // com.dalnolix.adouble:id/tv_country_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_email_login layout: a Button, two EditTexts, two TextViews and a VideoView,
 * all children of a LinearLayout root. Inflating goes through bind, which resolves the six ids in
 * turn and constructs the binding only once each view is found, so no public field is null. The
 * first missing id ends binding with a NullPointerException naming that id.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.adouble.R;

/**
 * Binding for R.layout.activity_email_login.
 */
public final class ActivityEmailLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final TextView registerAccount;

  @NonNull
  public final VideoView vvBg;

  private ActivityEmailLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull EditText etEmail, @NonNull EditText etPassword, @NonNull TextView forgetPassword,
      @NonNull TextView registerAccount, @NonNull VideoView vvBg) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.forgetPassword = forgetPassword;
    this.registerAccount = registerAccount;
    this.vvBg = vvBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attachment happens below
    // so the return value stays the layout root. parent must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_email_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if et_password and vv_bg are both absent, the break happens at et_password
    // because it is checked first, and that is the name in the exception.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.forget_password;
      TextView forgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgetPassword == null) {
        break missingId;
      }

      id = R.id.register_account;
      TextView registerAccount = ViewBindings.findChildViewById(rootView, id);
      if (registerAccount == null) {
        break missingId;
      }

      id = R.id.vv_bg;
      VideoView vvBg = ViewBindings.findChildViewById(rootView, id);
      if (vvBg == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ActivityEmailLoginBinding((LinearLayout) rootView, btnLogin, etEmail, etPassword,
          forgetPassword, registerAccount, vvBg);
    }
    // getResourceName gives the package, type and entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

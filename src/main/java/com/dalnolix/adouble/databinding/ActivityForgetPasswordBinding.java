/*
 * Gives typed references to the activity_forget_password layout: a Button, four EditTexts, a
 * ShapeTextView and a VideoView under a LinearLayout root. Both inflate overloads pass the
 * inflated root to bind, which can also be used on a tree inflated elsewhere. bind looks up the
 * seven ids one by one and constructs the binding only when every view exists, so each public
 * field is non-null; the first id not found is reported in a NullPointerException.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.adouble.R;
import com.hjq.shape.view.ShapeTextView;

/**
 * Binding for R.layout.activity_forget_password.
 */
public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordAgain;

  @NonNull
  public final ShapeTextView tvSend;

  @NonNull
  public final VideoView vvBg;

  /**
   * Private, with bind as its only caller, which guarantees the arguments have been null-checked.
   */
  private ActivityForgetPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull EditText etCode, @NonNull EditText etEmail, @NonNull EditText etPassword,
      @NonNull EditText etPasswordAgain, @NonNull ShapeTextView tvSend, @NonNull VideoView vvBg) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etCode = etCode;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.etPasswordAgain = etPasswordAgain;
    this.tvSend = tvSend;
    this.vvBg = vvBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add the returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not the parent, as bind
    // requires; attaching is done by hand next and fails on a null parent.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If et_code and tv_send are both missing, et_code is reached first, so id holds R.id.et_code
    // at the break and that is the name reported.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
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

      id = R.id.et_password_again;
      EditText etPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordAgain == null) {
        break missingId;
      }

      id = R.id.tv_send;
      ShapeTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.vv_bg;
      VideoView vvBg = ViewBindings.findChildViewById(rootView, id);
      if (vvBg == null) {
        break missingId;
      }

      // The root has to be a LinearLayout; anything else throws ClassCastException on this cast.
      return new ActivityForgetPasswordBinding((LinearLayout) rootView, btnLogin, etCode, etEmail,
          etPassword, etPasswordAgain, tvSend, vvBg);
    }
    // Looks up the name of the id that caused the break, giving a message like "Missing required
    // view with ID: com.dalnolix.adouble:id/vv_bg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, non-null access to the views of the activity_pwd_logoin layout. Either inflate
 * overload builds the view tree from that layout and passes its root to bind. bind resolves seven
 * child views by id and hands them, with the root cast to LinearLayout, to the private
 * constructor. If any id is absent, bind throws instead of returning a partly filled binding, so
 * callers can use every public field without null checks.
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
import com.dalnolix.adouble.view.HeaderViewBgWhiteBack;

/**
 * Binding for R.layout.activity_pwd_logoin.
 */
public final class ActivityPwdLogoinBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the inflated root to LinearLayout, so a layout whose
   * root is another view type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPwdLogin;

  @NonNull
  public final EditText etInputPwd;

  @NonNull
  public final EditText etInputTel;

  @NonNull
  public final HeaderViewBgWhiteBack pwdLoginView;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvVertifyCode;

  @NonNull
  public final VideoView vvBg;

  /**
   * Private, so instances come only from bind, which has already null-checked every view passed
   * in.
   */
  private ActivityPwdLogoinBinding(@NonNull LinearLayout rootView, @NonNull Button btnPwdLogin,
      @NonNull EditText etInputPwd, @NonNull EditText etInputTel,
      @NonNull HeaderViewBgWhiteBack pwdLoginView, @NonNull TextView tvForget,
      @NonNull TextView tvVertifyCode, @NonNull VideoView vvBg) {
    this.rootView = rootView;
    this.btnPwdLogin = btnPwdLogin;
    this.etInputPwd = etInputPwd;
    this.etInputTel = etInputTel;
    this.pwdLoginView = pwdLoginView;
    this.tvForget = tvForget;
    this.tvVertifyCode = tvVertifyCode;
    this.vvBg = vvBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPwdLogoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPwdLogoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // Attaching is always deferred here, because inflating with attachment would return the parent
    // rather than the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_pwd_logoin, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; with a null parent this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPwdLogoinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so a break leaves it on the one that failed. For
    // example, if et_input_tel is absent, the button and password field resolve and the exception
    // names et_input_tel.
    missingId: {
      id = R.id.btn_pwd_login;
      Button btnPwdLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnPwdLogin == null) {
        break missingId;
      }

      id = R.id.et_input_pwd;
      EditText etInputPwd = ViewBindings.findChildViewById(rootView, id);
      if (etInputPwd == null) {
        break missingId;
      }

      id = R.id.et_input_tel;
      EditText etInputTel = ViewBindings.findChildViewById(rootView, id);
      if (etInputTel == null) {
        break missingId;
      }

      id = R.id.pwd_login_view;
      HeaderViewBgWhiteBack pwdLoginView = ViewBindings.findChildViewById(rootView, id);
      if (pwdLoginView == null) {
        break missingId;
      }

      id = R.id.tv_forget;
      TextView tvForget = ViewBindings.findChildViewById(rootView, id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.tv_vertify_code;
      TextView tvVertifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVertifyCode == null) {
        break missingId;
      }

      id = R.id.vv_bg;
      VideoView vvBg = ViewBindings.findChildViewById(rootView, id);
      if (vvBg == null) {
        break missingId;
      }

      return new ActivityPwdLogoinBinding((LinearLayout) rootView, btnPwdLogin, etInputPwd,
          etInputTel, pwdLoginView, tvForget, tvVertifyCode, vvBg);
    }
    // Turns the numeric id into its resource name so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

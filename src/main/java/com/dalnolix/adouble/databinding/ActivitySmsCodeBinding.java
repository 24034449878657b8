/*
 * Wraps the view hierarchy of R.layout.activity_sms_code and gives callers typed, final references
 * to its children, so none of them needs a findViewById call. Both inflate overloads build the
 * hierarchy and pass its root to bind, which can also be called on a root inflated elsewhere. bind
 * looks up every required child by ID in a fixed order. If one is absent, it throws with that
 * view's resource name; otherwise it hands all the views to the private constructor. Each field is
 * set once there, so a binding always refers to the hierarchy it was built from.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.dalnolix.adouble.R;

public final class ActivitySmsCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adasdas;

  @NonNull
  public final Button btnContinu;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final ImageView doubleLogo;

  @NonNull
  public final EditText etInputCode;

  @NonNull
  public final EditText etInputTel;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llSelectCountry;

  /**
   * Refers to the same object as rootView, because bind does not look this view up by ID but takes
   * the root itself.
   */
  @NonNull
  public final RelativeLayout llSmsCode;

  @NonNull
  public final ShapeTextView otherWays;

  @NonNull
  public final LinearLayout qeqwe;

  @NonNull
  public final LinearLayout qweqqw;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvPwdLogin;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvUserAgree;

  @NonNull
  public final VideoView vvBg;

  private ActivitySmsCodeBinding(@NonNull RelativeLayout rootView, @NonNull TextView adasdas,
      @NonNull Button btnContinu, @NonNull Button btnSend, @NonNull CheckBox cbCheck,
      @NonNull ImageView doubleLogo, @NonNull EditText etInputCode, @NonNull EditText etInputTel,
      @NonNull ImageView ivClose, @NonNull LinearLayout llSelectCountry,
      @NonNull RelativeLayout llSmsCode, @NonNull ShapeTextView otherWays,
      @NonNull LinearLayout qeqwe, @NonNull LinearLayout qweqqw, @NonNull TextView tvCountryName,
      @NonNull TextView tvPwdLogin, @NonNull TextView tvSkip, @NonNull TextView tvUserAgree,
      @NonNull VideoView vvBg) {
    this.rootView = rootView;
    this.adasdas = adasdas;
    this.btnContinu = btnContinu;
    this.btnSend = btnSend;
    this.cbCheck = cbCheck;
    this.doubleLogo = doubleLogo;
    this.etInputCode = etInputCode;
    this.etInputTel = etInputTel;
    this.ivClose = ivClose;
    this.llSelectCountry = llSelectCountry;
    this.llSmsCode = llSmsCode;
    this.otherWays = otherWays;
    this.qeqwe = qeqwe;
    this.qweqqw = qweqqw;
    this.tvCountryName = tvCountryName;
    this.tvPwdLogin = tvPwdLogin;
    this.tvSkip = tvSkip;
    this.tvUserAgree = tvUserAgree;
    this.vvBg = vvBg;
  }

  /**
   * Narrows the View type declared by ViewBinding to RelativeLayout, so callers get the layout
   * type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given. The parent then only supplies matching
    // layout params, and inflate returns the layout's own root rather than the parent, which is
    // the view bind must search and cast.
    View root = inflater.inflate(R.layout.activity_sms_code, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each child in field order and returns only once all are found. Example: if btn_send and
   * tv_skip are both absent, the message names btn_send, because it is checked earlier.
   */
  @NonNull
  public static ActivitySmsCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.adasdas;
      TextView adasdas = ViewBindings.findChildViewById(rootView, id);
      if (adasdas == null) {
        break missingId;
      }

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

      id = R.id.cb_check;
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.double_logo;
      ImageView doubleLogo = ViewBindings.findChildViewById(rootView, id);
      if (doubleLogo == null) {
        break missingId;
      }

      id = R.id.et_input_code;
      EditText etInputCode = ViewBindings.findChildViewById(rootView, id);
      if (etInputCode == null) {
        break missingId;
      }

      id = R.id.et_input_tel;
      EditText etInputTel = ViewBindings.findChildViewById(rootView, id);
      if (etInputTel == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_select_country;
      LinearLayout llSelectCountry = ViewBindings.findChildViewById(rootView, id);
      if (llSelectCountry == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, and it does so
      // before the lookups that follow it run.
      RelativeLayout llSmsCode = (RelativeLayout) rootView;

      id = R.id.other_ways;
      ShapeTextView otherWays = ViewBindings.findChildViewById(rootView, id);
      if (otherWays == null) {
        break missingId;
      }

      id = R.id.qeqwe;
      LinearLayout qeqwe = ViewBindings.findChildViewById(rootView, id);
      if (qeqwe == null) {
        break missingId;
      }

      id = R.id.qweqqw;
      LinearLayout qweqqw = ViewBindings.findChildViewById(rootView, id);
      if (qweqqw == null) {
        break missingId;
      }

      id = R.id.tv_country_name;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.tv_pwd_login;
      TextView tvPwdLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdLogin == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_user_agree;
      TextView tvUserAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgree == null) {
        break missingId;
      }

      id = R.id.vv_bg;
      VideoView vvBg = ViewBindings.findChildViewById(rootView, id);
      if (vvBg == null) {
        break missingId;
      }

      return new ActivitySmsCodeBinding((RelativeLayout) rootView, adasdas, btnContinu, btnSend,
          cbCheck, doubleLogo, etInputCode, etInputTel, ivClose, llSelectCountry, llSmsCode,
          otherWays, qeqwe, qweqqw, tvCountryName, tvPwdLogin, tvSkip, tvUserAgree, vvBg);
    }
    // id still holds the ID of the lookup that returned null. getResourceName turns it into the
    // full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

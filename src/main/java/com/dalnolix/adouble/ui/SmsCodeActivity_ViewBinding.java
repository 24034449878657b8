/*
 * Binds the views of SmsCodeActivity's layout to the activity's fields and sends clicks on eight
 * of those views to the activity's onClicks method. The constructor looks up each view by id in a
 * source view tree and casts it to the field's declared type. For each clickable view it also
 * keeps the View in a private field, so that unbind can later detach the listener. unbind reverses
 * both steps and may run only once after construction; a second call throws.
 */
package com.dalnolix.adouble.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.shape.view.ShapeTextView;
import com.dalnolix.adouble.R;

public class SmsCodeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in by the constructor; unbind sets it to null, and that null
   * is what marks the bindings as already cleared.
   */
  private SmsCodeActivity target;

  /**
   * Each private View field holds a view that received a click listener, so unbind can remove that
   * listener; views bound only as activity fields have no entry here.
   */
  private View llSelectCountryView;

  private View tvSkipView;

  private View tvUserAgreeView;

  private View ivCloseView;

  private View btnContinuView;

  private View btnSendView;

  private View otherWaysView;

  private View tvPwdLoginView;

  /**
   * Searches the window's decor view, so this must run after the activity's content view is set;
   * before that, the required lookups find nothing and throw.
   */
  public SmsCodeActivity_ViewBinding(SmsCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any view that contains all the ids below. A missing id, or a view that is not
   * the field's type, makes the ButterKnife helpers throw IllegalStateException naming the field
   * or method given in the description string.
   */
  public SmsCodeActivity_ViewBinding(final SmsCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_select_country, "field 'll_select_country' and method 'onClicks'");
    target.ll_select_country = Utils.castView(view, R.id.ll_select_country, "field 'll_select_country'", LinearLayout.class);
    llSelectCountryView = view;
    // The debouncing listener drops a click that arrives before an earlier click has finished
    // being handled, so a fast double tap calls onClicks once. The anonymous class captures
    // target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.tv_country_name = Utils.findRequiredViewAsType(source, R.id.tv_country_name, "field 'tv_country_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tv_skip' and method 'onClicks'");
    target.tv_skip = Utils.castView(view, R.id.tv_skip, "field 'tv_skip'", TextView.class);
    tvSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.vv_bg = Utils.findRequiredViewAsType(source, R.id.vv_bg, "field 'vv_bg'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_agree, "field 'tv_user_agree' and method 'onClicks'");
    target.tv_user_agree = Utils.castView(view, R.id.tv_user_agree, "field 'tv_user_agree'", TextView.class);
    tvUserAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.et_input_tel = Utils.findRequiredViewAsType(source, R.id.et_input_tel, "field 'et_input_tel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClicks'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_continu, "field 'btn_continu' and method 'onClicks'");
    target.btn_continu = Utils.castView(view, R.id.btn_continu, "field 'btn_continu'", Button.class);
    btnContinuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.cb_check = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cb_check'", CheckBox.class);
    target.double_logo = Utils.findRequiredViewAsType(source, R.id.double_logo, "field 'double_logo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btn_send' and method 'onClicks'");
    target.btn_send = Utils.castView(view, R.id.btn_send, "field 'btn_send'", Button.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_ways, "field 'other_ways' and method 'onClicks'");
    target.other_ways = Utils.castView(view, R.id.other_ways, "field 'other_ways'", ShapeTextView.class);
    otherWaysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.et_input_code = Utils.findRequiredViewAsType(source, R.id.et_input_code, "field 'et_input_code'", EditText.class);
    // tv_pwd_login is looked up only for its click and has no activity field, so unbind removes
    // its listener but has no field to null.
    view = Utils.findRequiredView(source, R.id.tv_pwd_login, "method 'onClicks'");
    tvPwdLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading this.target and then clearing it before any other work makes a second unbind reach
    // the null check and throw, instead of running twice.
    SmsCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the views be released even while the activity object itself
    // stays alive.
    target.ll_select_country = null;
    target.tv_country_name = null;
    target.tv_skip = null;
    target.vv_bg = null;
    target.tv_user_agree = null;
    target.et_input_tel = null;
    target.iv_close = null;
    target.btn_continu = null;
    target.cb_check = null;
    target.double_logo = null;
    target.btn_send = null;
    target.other_ways = null;
    target.et_input_code = null;

    // Each listener holds the activity through its captured target, so a view that outlived the
    // activity would otherwise keep the activity in memory.
    llSelectCountryView.setOnClickListener(null);
    llSelectCountryView = null;
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
    tvUserAgreeView.setOnClickListener(null);
    tvUserAgreeView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btnContinuView.setOnClickListener(null);
    btnContinuView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    otherWaysView.setOnClickListener(null);
    otherWaysView = null;
    tvPwdLoginView.setOnClickListener(null);
    tvPwdLoginView = null;
  }
}

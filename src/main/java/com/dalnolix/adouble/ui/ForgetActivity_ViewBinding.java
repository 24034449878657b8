/*
 * Connects a ForgetActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields, and sends clicks on the send button, the country code text
 * and the finish view to the activity's single onClick. The three clicked views are also kept in
 * private fields, because the finish view has no activity field and unbind needs every one of them
 * to detach its listener. Construct it only after the activity's content view is set, and call
 * unbind at most once.
 */
package com.dalnolix.adouble.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnolix.adouble.R;
import com.dalnolix.adouble.view.HeaderViewBgWhiteBack;

public class ForgetActivity_ViewBinding implements Unbinder {
  private ForgetActivity target;

  private View btnSendClickView;

  private View tvCountryCodeClickView;

  private View btnFinishClickView;

  public ForgetActivity_ViewBinding(ForgetActivity target) {
    // Searches from the window's decor view, so every id must already be present in the content
    // that was set. A missing view makes findRequiredView throw, and the exception message carries
    // the quoted field description.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    target.et_input_vertify_code = Utils.findRequiredViewAsType(source, R.id.et_input_vertify_code, "field 'et_input_vertify_code'", EditText.class);
    target.et_input_new_pwd = Utils.findRequiredViewAsType(source, R.id.et_input_new_pwd, "field 'et_input_new_pwd'", EditText.class);
    target.et_input_sure_pwd = Utils.findRequiredViewAsType(source, R.id.et_input_sure_pwd, "field 'et_input_sure_pwd'", EditText.class);
    target.pwd_foget_view = Utils.findRequiredViewAsType(source, R.id.pwd_foget_view, "field 'pwd_foget_view'", HeaderViewBgWhiteBack.class);
    View view = Utils.findRequiredView(source, R.id.btn_send, "field 'btn_send' and method 'onClick'");
    target.btn_send = Utils.castView(view, R.id.btn_send, "field 'btn_send'", Button.class);
    btnSendClickView = view;
    // The debouncing listener ignores further clicks on any debounced view until the main thread
    // runs its re-enable callback. A fast double tap on send therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_country_code, "field 'tv_country_code' and method 'onClick'");
    target.tv_country_code = Utils.castView(view, R.id.tv_country_code, "field 'tv_country_code'", TextView.class);
    tvCountryCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onClick'");
    btnFinishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetActivity target = this.target;
    // Reading and then clearing target first makes a second unbind fail at this check, instead of
    // hitting the already-nulled click-view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_input_vertify_code = null;
    target.et_input_new_pwd = null;
    target.et_input_sure_pwd = null;
    target.pwd_foget_view = null;
    target.btn_send = null;
    target.tv_country_code = null;

    btnSendClickView.setOnClickListener(null);
    btnSendClickView = null;
    tvCountryCodeClickView.setOnClickListener(null);
    tvCountryCodeClickView = null;
    btnFinishClickView.setOnClickListener(null);
    btnFinishClickView = null;
  }
}

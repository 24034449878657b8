/*
 * Binds BookingServiceActivity's list, two loading indicators, three input fields and three
 * clickable text views. tv_sure, service_device and service_gender each forward debounced clicks
 * to onClickView, and the binding keeps private references to them so unbind can detach the
 * listeners after clearing the activity's nine fields. The constructor must run after the layout
 * is set, and unbind only once.
 */
package com.dalnolix.adouble.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnolix.adouble.R;
import com.wang.avi.AVLoadingIndicatorView;

public class BookingServiceActivity_ViewBinding implements Unbinder {
  private BookingServiceActivity target;

  /**
   * Holds tv_sure; the next two fields hold service_device and service_gender, in the order they
   * are bound below.
   */
  private View view7f090554;

  private View view7f0903ed;

  private View view7f0903ee;

  public BookingServiceActivity_ViewBinding(BookingServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookingServiceActivity_ViewBinding(final BookingServiceActivity target, View source) {
    this.target = target;

    View view;
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    // Two separate indicators, wait_login and wait_login1, are both required; a layout lacking
    // either id makes the constructor throw IllegalStateException.
    target.wait_login = Utils.findRequiredViewAsType(source, R.id.wait_login, "field 'wait_login'", AVLoadingIndicatorView.class);
    target.wait_login1 = Utils.findRequiredViewAsType(source, R.id.wait_login1, "field 'wait_login1'", AVLoadingIndicatorView.class);
    // The description string names both the field and the handler, so the exception message points
    // to the right binding if this lookup fails.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onClickView'");
    target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    view7f090554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_device, "field 'service_device' and method 'onClickView'");
    target.service_device = Utils.castView(view, R.id.service_device, "field 'service_device'", TextView.class);
    view7f0903ed = view;
    // service_device and service_gender are TextViews that react to taps instead of taking typed
    // input, unlike the three EditText fields bound next.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_gender, "field 'service_gender' and method 'onClickView'");
    target.service_gender = Utils.castView(view, R.id.service_gender, "field 'service_gender'", TextView.class);
    view7f0903ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.service_name = Utils.findRequiredViewAsType(source, R.id.service_name, "field 'service_name'", EditText.class);
    target.service_phone = Utils.findRequiredViewAsType(source, R.id.service_phone, "field 'service_phone'", EditText.class);
    target.service_description = Utils.findRequiredViewAsType(source, R.id.service_description, "field 'service_description'", EditText.class);
  }

  @Override
  public void unbind() {
    BookingServiceActivity target = this.target;
    // Clearing this.target before the fields means a second unbind stops here instead of failing
    // on the nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.wait_login = null;
    target.wait_login1 = null;
    target.tv_sure = null;
    target.service_device = null;
    target.service_gender = null;
    target.service_name = null;
    target.service_phone = null;
    target.service_description = null;

    view7f090554.setOnClickListener(null);
    view7f090554 = null;
    view7f0903ed.setOnClickListener(null);
    view7f0903ed = null;
    view7f0903ee.setOnClickListener(null);
    view7f0903ee = null;
  }
}

/*
 * Holds typed references to the nine required views of R.layout.activity_booking_service, among
 * them a RecyclerView, three EditText fields and two AVLoadingIndicatorView instances. bind is the
 * only path to an instance: it finds each id under the given root, stops at the first one missing,
 * and otherwise passes all nine views to the private constructor. The inflate overloads only
 * create that root beforehand.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.adouble.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binding for R.layout.activity_booking_service.
 */
public final class ActivityBookingServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText serviceDescription;

  @NonNull
  public final TextView serviceDevice;

  @NonNull
  public final TextView serviceGender;

  @NonNull
  public final EditText serviceName;

  @NonNull
  public final EditText servicePhone;

  @NonNull
  public final TextView tvSure;

  /**
   * waitLogin and waitLogin1 come from separate ids, wait_login and wait_login1, so each refers to
   * a different AVLoadingIndicatorView.
   */
  @NonNull
  public final AVLoadingIndicatorView waitLogin;

  @NonNull
  public final AVLoadingIndicatorView waitLogin1;

  /**
   * Private, so only bind can supply these arguments, and only after its null checks.
   */
  private ActivityBookingServiceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull EditText serviceDescription,
      @NonNull TextView serviceDevice, @NonNull TextView serviceGender,
      @NonNull EditText serviceName, @NonNull EditText servicePhone, @NonNull TextView tvSure,
      @NonNull AVLoadingIndicatorView waitLogin, @NonNull AVLoadingIndicatorView waitLogin1) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.serviceDescription = serviceDescription;
    this.serviceDevice = serviceDevice;
    this.serviceGender = serviceGender;
    this.serviceName = serviceName;
    this.servicePhone = servicePhone;
    this.tvSure = tvSure;
    this.waitLogin = waitLogin;
    this.waitLogin1 = waitLogin1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, which leaves the root without parent-derived
   * LayoutParams.
   */
  @NonNull
  public static ActivityBookingServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookingServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the new root itself; attaching,
    // when requested, happens on the next line.
    View root = inflater.inflate(R.layout.activity_booking_service, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookingServiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The nine lookups run in field order, from recycler_view to wait_login1. Example: a layout
    // missing both service_phone and tv_sure fails on service_phone, the sixth lookup, and tv_sure
    // is never searched.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.service_description;
      EditText serviceDescription = ViewBindings.findChildViewById(rootView, id);
      if (serviceDescription == null) {
        break missingId;
      }

      id = R.id.service_device;
      TextView serviceDevice = ViewBindings.findChildViewById(rootView, id);
      if (serviceDevice == null) {
        break missingId;
      }

      id = R.id.service_gender;
      TextView serviceGender = ViewBindings.findChildViewById(rootView, id);
      if (serviceGender == null) {
        break missingId;
      }

      id = R.id.service_name;
      EditText serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.service_phone;
      EditText servicePhone = ViewBindings.findChildViewById(rootView, id);
      if (servicePhone == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.wait_login;
      AVLoadingIndicatorView waitLogin = ViewBindings.findChildViewById(rootView, id);
      if (waitLogin == null) {
        break missingId;
      }

      id = R.id.wait_login1;
      AVLoadingIndicatorView waitLogin1 = ViewBindings.findChildViewById(rootView, id);
      if (waitLogin1 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ActivityBookingServiceBinding((LinearLayout) rootView, recyclerView,
          serviceDescription, serviceDevice, serviceGender, serviceName, servicePhone, tvSure,
          waitLogin, waitLogin1);
    }
    // Converting the id back to its resource name makes the message read, for instance, with
    // id/service_gender at the end instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

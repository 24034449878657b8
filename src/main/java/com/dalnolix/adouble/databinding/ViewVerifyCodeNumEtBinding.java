/*
 * Binds a layout holding six EditText views to typed references. inflate builds the tree from its
 * layout resource, bind resolves the six children by id, and the private constructor stores them
 * in final fields together with the LinearLayout root. A missing id ends bind with a
 * NullPointerException naming it, and a root of another type fails on the cast.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.adouble.R;

public final class ViewVerifyCodeNumEtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etVerifyCode1;

  @NonNull
  public final EditText etVerifyCode2;

  @NonNull
  public final EditText etVerifyCode3;

  @NonNull
  public final EditText etVerifyCode4;

  @NonNull
  public final EditText etVerifyCode5;

  @NonNull
  public final EditText etVerifyCode6;

  private ViewVerifyCodeNumEtBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etVerifyCode1, @NonNull EditText etVerifyCode2,
      @NonNull EditText etVerifyCode3, @NonNull EditText etVerifyCode4,
      @NonNull EditText etVerifyCode5, @NonNull EditText etVerifyCode6) {
    this.rootView = rootView;
    this.etVerifyCode1 = etVerifyCode1;
    this.etVerifyCode2 = etVerifyCode2;
    this.etVerifyCode3 = etVerifyCode3;
    this.etVerifyCode4 = etVerifyCode4;
    this.etVerifyCode5 = etVerifyCode5;
    this.etVerifyCode6 = etVerifyCode6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout type rather than View, so callers need no cast to use it.
    return rootView;
  }

  @NonNull
  public static ViewVerifyCodeNumEtBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from its layout_ attributes until it is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVerifyCodeNumEtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, because inflating with attach set returns the parent,
    // not the root that bind needs. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_verify_code_num_et, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVerifyCodeNumEtBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Lookups run from et_verify_code_1 to et_verify_code_6. If both 3 and 5 are missing, id holds
    // R.id.et_verify_code_3 at the break, and only that one is reported.
    missingId: {
      id = R.id.et_verify_code_1;
      EditText etVerifyCode1 = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode1 == null) {
        break missingId;
      }

      id = R.id.et_verify_code_2;
      EditText etVerifyCode2 = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode2 == null) {
        break missingId;
      }

      id = R.id.et_verify_code_3;
      EditText etVerifyCode3 = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode3 == null) {
        break missingId;
      }

      id = R.id.et_verify_code_4;
      EditText etVerifyCode4 = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode4 == null) {
        break missingId;
      }

      id = R.id.et_verify_code_5;
      EditText etVerifyCode5 = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode5 == null) {
        break missingId;
      }

      id = R.id.et_verify_code_6;
      EditText etVerifyCode6 = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode6 == null) {
        break missingId;
      }

      // Reached only after all six lookups found a view, so every field is non-null; the cast
      // requires the layout root to be a LinearLayout.
      return new ViewVerifyCodeNumEtBinding((LinearLayout) rootView, etVerifyCode1, etVerifyCode2,
          etVerifyCode3, etVerifyCode4, etVerifyCode5, etVerifyCode6);
    }
    // getResourceName turns the int id into its package:type/name form; it throws
    // Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

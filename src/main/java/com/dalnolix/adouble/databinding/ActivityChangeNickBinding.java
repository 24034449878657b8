/*
 * Binds R.layout.activity_change_nick and exposes its root plus an EditText (et_nick) and a
 * HeaderViewBgWhiteBack (head_nick_view). bind checks the two ids in that order and builds the
 * object only if both are present; otherwise it throws a NullPointerException with the missing
 * resource's name. The inflate overloads only create the tree and, optionally, attach it.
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
import com.dalnolix.adouble.view.HeaderViewBgWhiteBack;

/**
 * Binding for R.layout.activity_change_nick.
 */
public final class ActivityChangeNickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNick;

  @NonNull
  public final HeaderViewBgWhiteBack headNickView;

  /**
   * Only bind calls this, once both lookups have returned non-null views.
   */
  private ActivityChangeNickBinding(@NonNull LinearLayout rootView, @NonNull EditText etNick,
      @NonNull HeaderViewBgWhiteBack headNickView) {
    this.rootView = rootView;
    this.etNick = etNick;
    this.headNickView = headNickView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so the root gets no LayoutParams from a parent.
   */
  @NonNull
  public static ActivityChangeNickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeNickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_nick, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeNickBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if et_nick is missing, the block is left at once and head_nick_view is never looked
    // up, so only et_nick is reported.
    missingId: {
      id = R.id.et_nick;
      EditText etNick = ViewBindings.findChildViewById(rootView, id);
      if (etNick == null) {
        break missingId;
      }

      id = R.id.head_nick_view;
      HeaderViewBgWhiteBack headNickView = ViewBindings.findChildViewById(rootView, id);
      if (headNickView == null) {
        break missingId;
      }

      return new ActivityChangeNickBinding((LinearLayout) rootView, etNick, headNickView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

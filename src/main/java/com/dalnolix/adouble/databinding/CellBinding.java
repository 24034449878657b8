/*
 * Gives typed access to the cell layout, a LinearLayout root with two TextViews below it. inflate
 * creates the tree and defers to bind. bind checks textView1 and then textView2, and either
 * returns a holder with all three views or throws, naming the first id it could not find.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.adouble.R;

public final class CellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  private CellBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll,
      @NonNull TextView textView1, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.ll = ll;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps inflate's return value as the layout root rather than parent, while passing
    // parent still applies its layout params.
    View root = inflater.inflate(R.layout.cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with id set to that view's id.
    int id;
    missingId: {
      // ll is the root cast again, not a separate child, so ll and getRoot() return the same
      // LinearLayout.
      LinearLayout ll = (LinearLayout) rootView;

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new CellBinding((LinearLayout) rootView, ll, textView1, textView2);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // If only textView2 is absent, that is the id reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

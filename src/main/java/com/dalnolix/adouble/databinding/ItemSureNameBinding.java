/*
 * Binds the item_sure_name layout, exposing two text views, no and yes, beneath a LinearLayout
 * root. bind checks no first, then yes, and throws a NullPointerException naming the first missing
 * ID. The inflate overloads create the view tree and return bind's result.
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

public final class ItemSureNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the view with ID no; its counterpart yes is found by the second lookup in bind.
   */
  @NonNull
  public final TextView no;

  @NonNull
  public final TextView yes;

  private ItemSureNameBinding(@NonNull LinearLayout rootView, @NonNull TextView no,
      @NonNull TextView yes) {
    this.rootView = rootView;
    this.no = no;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSureNameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root keeps no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSureNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout parameters here; the addView call below does the attaching
    // and fails on a null parent.
    View root = inflater.inflate(R.layout.item_sure_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSureNameBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block routes both failed lookups to one throw. Since no is checked first, a
    // layout missing both views reports only no.
    missingId: {
      id = R.id.no;
      TextView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      return new ItemSureNameBinding((LinearLayout) rootView, no, yes);
    }
    // Converts the failing ID to a name such as com.dalnolix.adouble:id/yes for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

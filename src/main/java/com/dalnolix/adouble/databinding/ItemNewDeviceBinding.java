/*
 * Gives typed access to the item_new_device layout: the RelativeLayout root, a LinearLayout and
 * two TextViews. inflate builds the tree and passes the root to bind, which finds the three
 * children by ID. The root itself is also exposed as bgItem, so bgItem and getRoot give the same
 * object.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.adouble.R;

public final class ItemNewDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bgItem;

  @NonNull
  public final LinearLayout light1;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosition;

  private ItemNewDeviceBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bgItem,
      @NonNull LinearLayout light1, @NonNull TextView tvName, @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.bgItem = bgItem;
    this.light1 = light1;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. A true attachToParent needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.item_new_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bgItem is the root, not a looked-up child, so it can never be reported as missing. The
      // cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before any ID is checked.
      RelativeLayout bgItem = (RelativeLayout) rootView;

      id = R.id.light1;
      LinearLayout light1 = ViewBindings.findChildViewById(rootView, id);
      if (light1 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      // The root is cast again for the rootView field. It is the same object as bgItem.
      return new ItemNewDeviceBinding((RelativeLayout) rootView, bgItem, light1, tvName,
          tvPosition);
    }
    // id holds the first of light1, tv_name or tv_position that was not found. Its resource name,
    // of the form package:id/tv_name, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

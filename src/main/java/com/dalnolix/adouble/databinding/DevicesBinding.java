/*
 * Maps the devices layout, a LinearLayout root with two ImageViews and one TextView, onto typed
 * fields. inflate makes the tree and passes it to bind. bind looks up bluth_image,
 * icon_bluth_select and tv_blueth in that order and stops at the first one that is absent. On
 * success all three are stored with the root; otherwise bind throws a NullPointerException
 * carrying the missing view's resource name.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.adouble.R;

public final class DevicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bluthImage;

  @NonNull
  public final ImageView iconBluthSelect;

  @NonNull
  public final TextView tvBlueth;

  private DevicesBinding(@NonNull LinearLayout rootView, @NonNull ImageView bluthImage,
      @NonNull ImageView iconBluthSelect, @NonNull TextView tvBlueth) {
    this.rootView = rootView;
    this.bluthImage = bluthImage;
    this.iconBluthSelect = iconBluthSelect;
    this.tvBlueth = tvBlueth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false makes inflate return the layout root rather than parent; parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevicesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with id set to that view's id.
    int id;
    // id is reassigned before each lookup so that, whenever the block is left early, it names the
    // view that has just failed.
    missingId: {
      id = R.id.bluth_image;
      ImageView bluthImage = ViewBindings.findChildViewById(rootView, id);
      if (bluthImage == null) {
        break missingId;
      }

      id = R.id.icon_bluth_select;
      ImageView iconBluthSelect = ViewBindings.findChildViewById(rootView, id);
      if (iconBluthSelect == null) {
        break missingId;
      }

      id = R.id.tv_blueth;
      TextView tvBlueth = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueth == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups have succeeded.
      return new DevicesBinding((LinearLayout) rootView, bluthImage, iconBluthSelect, tvBlueth);
    }
    // Example: if bluth_image is missing, the first check breaks out with id still set to
    // R.id.bluth_image, and the other two ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

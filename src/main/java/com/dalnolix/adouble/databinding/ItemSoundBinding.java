/*
 * Exposes the views of the item_sound layout: an image, a text label, two inner LinearLayouts, and
 * the root under two names. bind checks the required child IDs in a fixed order, stops at the
 * first missing one and reports it by resource name. The inflate overloads only create the view
 * tree and delegate to bind. Every field is final, so a binding always refers to the views found
 * at construction.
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

public final class ItemSoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSound;

  /**
   * Refers to the root view itself, not a child, so anything done through llSound also affects
   * getRoot().
   */
  @NonNull
  public final LinearLayout llSound;

  /**
   * Found as a descendant of the root by its own ID, unlike llSound.
   */
  @NonNull
  public final LinearLayout llSoundAdd;

  @NonNull
  public final LinearLayout llSoundItem;

  @NonNull
  public final TextView tvSound;

  private ItemSoundBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSound,
      @NonNull LinearLayout llSound, @NonNull LinearLayout llSoundAdd,
      @NonNull LinearLayout llSoundItem, @NonNull TextView tvSound) {
    this.rootView = rootView;
    this.ivSound = ivSound;
    this.llSound = llSound;
    this.llSoundAdd = llSoundAdd;
    this.llSoundItem = llSoundItem;
    this.tvSound = tvSound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_sound;
      ImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it cannot trigger the missing-view branch.
      // Sitting between lookups, it does not change which ID an error reports.
      LinearLayout llSound = (LinearLayout) rootView;

      id = R.id.ll_sound_add;
      LinearLayout llSoundAdd = ViewBindings.findChildViewById(rootView, id);
      if (llSoundAdd == null) {
        break missingId;
      }

      id = R.id.ll_sound_item;
      LinearLayout llSoundItem = ViewBindings.findChildViewById(rootView, id);
      if (llSoundItem == null) {
        break missingId;
      }

      // Last check. If only tv_sound were missing, id would hold R.id.tv_sound when control leaves
      // the block, and the message would end with its resource name.
      id = R.id.tv_sound;
      TextView tvSound = ViewBindings.findChildViewById(rootView, id);
      if (tvSound == null) {
        break missingId;
      }

      return new ItemSoundBinding((LinearLayout) rootView, ivSound, llSound, llSoundAdd, llSoundItem,
          tvSound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

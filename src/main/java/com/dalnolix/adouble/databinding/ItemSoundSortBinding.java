/*
 * Exposes the views of the item_sound_sort layout: three images, a name text view, and the root
 * LinearLayout, which is also published as llEdit. bind checks the four child IDs in order and
 * throws a NullPointerException naming the first one missing. Otherwise it builds the binding; the
 * inflate overloads reach bind after creating the view tree.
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

public final class ItemSoundSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the ID edit_, with a trailing underscore, which is a different ID from item_edit
   * used for itemEdit.
   */
  @NonNull
  public final ImageView edit;

  @NonNull
  public final ImageView itemDelete;

  @NonNull
  public final ImageView itemEdit;

  @NonNull
  public final TextView itemTvName;

  /**
   * Same object as the root: bind assigns it by casting rootView after all child lookups pass.
   */
  @NonNull
  public final LinearLayout llEdit;

  private ItemSoundSortBinding(@NonNull LinearLayout rootView, @NonNull ImageView edit,
      @NonNull ImageView itemDelete, @NonNull ImageView itemEdit, @NonNull TextView itemTvName,
      @NonNull LinearLayout llEdit) {
    this.rootView = rootView;
    this.edit = edit;
    this.itemDelete = itemDelete;
    this.itemEdit = itemEdit;
    this.itemTvName = itemTvName;
    this.llEdit = llEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoundSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoundSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. When attachToParent is true, parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_sound_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoundSortBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // IDs are checked in field order: edit_, item_delete, item_edit, item_tv_name. If
      // item_delete alone were absent, the message would end in
      // com.dalnolix.adouble:id/item_delete.
      id = R.id.edit_;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.item_delete;
      ImageView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.item_edit;
      ImageView itemEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemEdit == null) {
        break missingId;
      }

      id = R.id.item_tv_name;
      TextView itemTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemTvName == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. A root that is not a LinearLayout fails here
      // with ClassCastException, after its children were found.
      LinearLayout llEdit = (LinearLayout) rootView;

      return new ItemSoundSortBinding((LinearLayout) rootView, edit, itemDelete, itemEdit, itemTvName,
          llEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the item_new_play_loop layout: a LinearLayout child and three TextViews
 * under a LinearLayout root. inflate builds the tree and passes the root to bind. bind looks up
 * the four children by ID in field order, stops at the first one missing and reports it, or
 * otherwise builds the instance.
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

public final class ItemNewPlayLoopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItemBg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPosition;

  private ItemNewPlayLoopBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItemBg,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.llItemBg = llItemBg;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewPlayLoopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewPlayLoopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. addView attaches the view when attachToParent is
    // true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_new_play_loop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewPlayLoopBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ll_item_bg, tv_name, tv_num, tv_position. If tv_num and tv_position are both
    // missing, id is tv_num at the break, so tv_num is reported.
    missingId: {
      id = R.id.ll_item_bg;
      LinearLayout llItemBg = ViewBindings.findChildViewById(rootView, id);
      if (llItemBg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // A view with this ID that is not a TextView throws ClassCastException on assignment instead
      // of the missing-ID exception.
      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all the
      // lookups have succeeded.
      return new ItemNewPlayLoopBinding((LinearLayout) rootView, llItemBg, tvName, tvNum,
          tvPosition);
    }
    // The name comes from getResourceName, of the form package:id/tv_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_preset_drum layout, exposing its root RelativeLayout plus the loop-number, index
 * and name views as final fields. The inflate overloads create the view tree and hand it to bind.
 * bind looks up each child in turn and throws a NullPointerException naming the first one absent.
 * Because rlMain is taken from the root itself, rlMain and getRoot() return the same object.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.dalnolix.adouble.R;

public final class ItemPresetDrumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root, not by searching the children.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvLoopNumber;

  /**
   * Typed as ShapeTextView, so the generic lookup result is cast on assignment in bind. A view of
   * another type with this ID throws ClassCastException there.
   */
  @NonNull
  public final ShapeTextView tvNowIndex;

  @NonNull
  public final TextView tvNowName;

  private ItemPresetDrumBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlMain,
      @NonNull TextView tvLoopNumber, @NonNull ShapeTextView tvNowIndex,
      @NonNull TextView tvNowName) {
    this.rootView = rootView;
    this.rlMain = rlMain;
    this.tvLoopNumber = tvLoopNumber;
    this.tvNowIndex = tvNowIndex;
    this.tvNowName = tvNowName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPresetDrumBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no parent-derived layout parameters and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPresetDrumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_preset_drum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPresetDrumBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException before any missing child can be reported.
    RelativeLayout rlMain = (RelativeLayout) rootView;

    int id;
    // Lookups run in field order and stop at the first failure. id is reassigned before each
    // lookup, so the message below names exactly the view that was not found.
    missingId: {
      id = R.id.tv_loop_number;
      TextView tvLoopNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLoopNumber == null) {
        break missingId;
      }

      id = R.id.tv_now_index;
      ShapeTextView tvNowIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvNowIndex == null) {
        break missingId;
      }

      id = R.id.tv_now_name;
      TextView tvNowName = ViewBindings.findChildViewById(rootView, id);
      if (tvNowName == null) {
        break missingId;
      }

      return new ItemPresetDrumBinding((RelativeLayout) rootView, rlMain, tvLoopNumber, tvNowIndex,
          tvNowName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

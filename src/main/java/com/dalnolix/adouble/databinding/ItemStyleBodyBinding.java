/*
 * Binds the item_style_body layout, exposing a background image and two text views beneath a
 * LinearLayout root. Both inflate overloads inflate the layout and pass the root to bind. bind
 * looks up iv_bg, tv_paly_sing and tv_sing_type in that order. The first ID not found is turned
 * into its resource name and reported in a NullPointerException; otherwise the binding is built
 * from the three views.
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

public final class ItemStyleBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBg;

  /**
   * Filled from the ID tv_paly_sing, spelled the same way in the field and the ID.
   */
  @NonNull
  public final TextView tvPalySing;

  @NonNull
  public final TextView tvSingType;

  /**
   * Private. Argument order must match the call in bind, since tvPalySing and tvSingType share a
   * type and a swap would still compile.
   */
  private ItemStyleBodyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg,
      @NonNull TextView tvPalySing, @NonNull TextView tvSingType) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tvPalySing = tvPalySing;
    this.tvSingType = tvSingType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStyleBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStyleBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. Attachment is done by addView, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_style_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStyleBodyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_paly_sing;
      TextView tvPalySing = ViewBindings.findChildViewById(rootView, id);
      if (tvPalySing == null) {
        break missingId;
      }

      id = R.id.tv_sing_type;
      TextView tvSingType = ViewBindings.findChildViewById(rootView, id);
      if (tvSingType == null) {
        break missingId;
      }

      return new ItemStyleBodyBinding((LinearLayout) rootView, ivBg, tvPalySing, tvSingType);
    }
    // Reached only through a break. For a layout without tv_sing_type, the message ends with
    // com.dalnolix.adouble:id/tv_sing_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

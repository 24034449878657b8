/*
 * Binds the activity_effects layout and exposes eight child views of its LinearLayout root as
 * public final fields: a BottomPopupWindowView, a HeaderViewBgWhiteBack, a RelativeLayout, a
 * nested LinearLayout, a RecyclerView and three TextViews. Inflation and binding share one path:
 * each inflate overload calls bind, which resolves every id in a fixed order and constructs the
 * binding only when all eight are present. Otherwise it throws, naming the first id that was not
 * found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.adouble.R;
import com.dalnolix.adouble.view.BottomPopupWindowView;
import com.dalnolix.adouble.view.HeaderViewBgWhiteBack;

/**
 * Binding for R.layout.activity_effects.
 */
public final class ActivityEffectsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomPopupWindowView bottomPopup;

  @NonNull
  public final HeaderViewBgWhiteBack effAView;

  @NonNull
  public final RelativeLayout indicatorWrapper;

  @NonNull
  public final LinearLayout llEm;

  @NonNull
  public final RecyclerView rvBottomPic;

  @NonNull
  public final TextView switchStateText;

  @NonNull
  public final TextView tvEm;

  @NonNull
  public final TextView tvYd;

  /**
   * Takes views that bind has already checked, so the fields are never null; this constructor is
   * private and only bind calls it.
   */
  private ActivityEffectsBinding(@NonNull LinearLayout rootView,
      @NonNull BottomPopupWindowView bottomPopup, @NonNull HeaderViewBgWhiteBack effAView,
      @NonNull RelativeLayout indicatorWrapper, @NonNull LinearLayout llEm,
      @NonNull RecyclerView rvBottomPic, @NonNull TextView switchStateText, @NonNull TextView tvEm,
      @NonNull TextView tvYd) {
    this.rootView = rootView;
    this.bottomPopup = bottomPopup;
    this.effAView = effAView;
    this.indicatorWrapper = indicatorWrapper;
    this.llEm = llEm;
    this.rvBottomPic = rvBottomPic;
    this.switchStateText = switchStateText;
    this.tvEm = tvEm;
    this.tvYd = tvYd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEffectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEffectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching is done separately so the
    // view passed to bind is the inflated root itself.
    View root = inflater.inflate(R.layout.activity_effects, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEffectsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order of the fields; if, for example, both tv_em and tv_yd are missing,
    // the block is left at tv_em, so only tv_em appears in the message.
    missingId: {
      id = R.id.bottom_popup;
      BottomPopupWindowView bottomPopup = ViewBindings.findChildViewById(rootView, id);
      if (bottomPopup == null) {
        break missingId;
      }

      id = R.id.eff_a_view;
      HeaderViewBgWhiteBack effAView = ViewBindings.findChildViewById(rootView, id);
      if (effAView == null) {
        break missingId;
      }

      id = R.id.indicator_wrapper;
      RelativeLayout indicatorWrapper = ViewBindings.findChildViewById(rootView, id);
      if (indicatorWrapper == null) {
        break missingId;
      }

      id = R.id.ll_em;
      LinearLayout llEm = ViewBindings.findChildViewById(rootView, id);
      if (llEm == null) {
        break missingId;
      }

      id = R.id.rv_bottom_pic;
      RecyclerView rvBottomPic = ViewBindings.findChildViewById(rootView, id);
      if (rvBottomPic == null) {
        break missingId;
      }

      id = R.id.switch_state_text;
      TextView switchStateText = ViewBindings.findChildViewById(rootView, id);
      if (switchStateText == null) {
        break missingId;
      }

      id = R.id.tv_em;
      TextView tvEm = ViewBindings.findChildViewById(rootView, id);
      if (tvEm == null) {
        break missingId;
      }

      id = R.id.tv_yd;
      TextView tvYd = ViewBindings.findChildViewById(rootView, id);
      if (tvYd == null) {
        break missingId;
      }

      // Casting to LinearLayout means bind accepts only a view whose root is that type; other
      // roots raise ClassCastException.
      return new ActivityEffectsBinding((LinearLayout) rootView, bottomPopup, effAView,
          indicatorWrapper, llEm, rvBottomPic, switchStateText, tvEm, tvYd);
    }
    // Reaching here means id holds the resource id of the first absent view, which is converted to
    // its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Supplies typed references into the activity_effects_smart layout: seven required children of a
 * LinearLayout root, among them a BottomPopupWindowView, a HeaderViewBgWhiteBack header, two
 * nested LinearLayouts, a RelativeLayout, a RecyclerView and a TextView. Callers reach a binding
 * through inflate, which inflates the resource and forwards the root to bind, or through bind on
 * an existing tree. bind searches for the ids one after another and either builds the binding from
 * all seven views or throws for the first absent id.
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
 * Binding for R.layout.activity_effects_smart.
 */
public final class ActivityEffectsSmartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomPopupWindowView bottomPopup;

  @NonNull
  public final HeaderViewBgWhiteBack effAView;

  @NonNull
  public final LinearLayout effectSpace;

  @NonNull
  public final RelativeLayout indicatorWrapper;

  @NonNull
  public final LinearLayout innerContent;

  @NonNull
  public final RecyclerView rvBottomPic;

  @NonNull
  public final TextView switchStateText;

  private ActivityEffectsSmartBinding(@NonNull LinearLayout rootView,
      @NonNull BottomPopupWindowView bottomPopup, @NonNull HeaderViewBgWhiteBack effAView,
      @NonNull LinearLayout effectSpace, @NonNull RelativeLayout indicatorWrapper,
      @NonNull LinearLayout innerContent, @NonNull RecyclerView rvBottomPic,
      @NonNull TextView switchStateText) {
    this.rootView = rootView;
    this.bottomPopup = bottomPopup;
    this.effAView = effAView;
    this.effectSpace = effectSpace;
    this.indicatorWrapper = indicatorWrapper;
    this.innerContent = innerContent;
    this.rvBottomPic = rvBottomPic;
    this.switchStateText = switchStateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEffectsSmartBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with parent null and attachToParent false, so the caller is
    // responsible for attaching the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEffectsSmartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than the parent, which bind
    // needs; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_effects_smart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEffectsSmartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups follow the order bottom_popup, eff_a_view, effect_space, indicator_wrapper,
    // inner_content, rv_bottom_pic, switch_state_text; with inner_content and switch_state_text
    // both missing, id is R.id.inner_content when the block is left.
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

      id = R.id.effect_space;
      LinearLayout effectSpace = ViewBindings.findChildViewById(rootView, id);
      if (effectSpace == null) {
        break missingId;
      }

      id = R.id.indicator_wrapper;
      RelativeLayout indicatorWrapper = ViewBindings.findChildViewById(rootView, id);
      if (indicatorWrapper == null) {
        break missingId;
      }

      id = R.id.inner_content;
      LinearLayout innerContent = ViewBindings.findChildViewById(rootView, id);
      if (innerContent == null) {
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

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityEffectsSmartBinding((LinearLayout) rootView, bottomPopup, effAView,
          effectSpace, indicatorWrapper, innerContent, rvBottomPic, switchStateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

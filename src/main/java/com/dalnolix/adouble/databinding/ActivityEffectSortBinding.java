/*
 * Wraps the activity_effect_sort layout in a binding that holds its LinearLayout root, the
 * effectSortHeader header view and the rvEffectsSort list. Callers either inflate the layout,
 * which then delegates to bind, or call bind on a view they already have. bind fails fast on the
 * first missing child, so a constructed binding never holds a null view.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.adouble.R;
import com.dalnolix.adouble.view.HeaderViewBgWhiteBack;

/**
 * Binding for R.layout.activity_effect_sort.
 */
public final class ActivityEffectSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderViewBgWhiteBack effectSortHeader;

  @NonNull
  public final RecyclerView rvEffectsSort;

  private ActivityEffectSortBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderViewBgWhiteBack effectSortHeader, @NonNull RecyclerView rvEffectsSort) {
    this.rootView = rootView;
    this.effectSortHeader = effectSortHeader;
    this.rvEffectsSort = rvEffectsSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEffectSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEffectSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_effect_sort, parent, false);
    if (attachToParent) {
      // Attaching after inflation rather than inside inflate keeps root pointing at the layout's
      // own root instead of the parent; a null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEffectSortBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.effect_sort_header;
      HeaderViewBgWhiteBack effectSortHeader = ViewBindings.findChildViewById(rootView, id);
      if (effectSortHeader == null) {
        break missingId;
      }

      id = R.id.rv_effects_sort;
      RecyclerView rvEffectsSort = ViewBindings.findChildViewById(rootView, id);
      if (rvEffectsSort == null) {
        break missingId;
      }

      // The cast needs the root view to be a LinearLayout; a different root type throws
      // ClassCastException.
      return new ActivityEffectSortBinding((LinearLayout) rootView, effectSortHeader,
          rvEffectsSort);
    }
    // getResourceName yields the full name, such as com.dalnolix.adouble:id/rv_effects_sort, so
    // the exception names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

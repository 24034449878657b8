/*
 * Binds the activity_main layout: a RelativeLayout root holding a WindowInsetsFrameLayout and an
 * included bottom menu layout. bind finds both by id. It then hands the menus view to
 * ViewMainBottomMenusBinding.bind, so the menu's children are reached through a nested binding
 * rather than a plain View. The instance is built only when both lookups succeed. Otherwise bind
 * throws a NullPointerException naming the first missing id.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.adouble.R;
import com.dalnolix.adouble.view.WindowInsetsFrameLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WindowInsetsFrameLayout frameLayout;

  @NonNull
  public final ViewMainBottomMenusBinding menus;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull WindowInsetsFrameLayout frameLayout, @NonNull ViewMainBottomMenusBinding menus) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.menus = menus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; parent only lends layout parameters, and attachToParent
    // true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.frameLayout;
      WindowInsetsFrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.menus;
      // Looked up as a plain View because it is the root of an included layout; its own children
      // are bound in the next step, not here.
      View menus = ViewBindings.findChildViewById(rootView, id);
      if (menus == null) {
        break missingId;
      }
      ViewMainBottomMenusBinding binding_menus = ViewMainBottomMenusBinding.bind(menus);

      // The menus field holds the nested binding in place of the raw view, and the root cast to
      // RelativeLayout runs only after both children were found.
      return new ActivityMainBinding((RelativeLayout) rootView, frameLayout, binding_menus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

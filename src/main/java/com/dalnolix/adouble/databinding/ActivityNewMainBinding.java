/*
 * Binds the activity_new_main layout. inflate builds the view tree and passes its RelativeLayout
 * root to bind, which requires a frameLayout child and a menus child and wraps the menus child in
 * a nested ViewNewMainBottomMenusBinding. A missing ID ends in a NullPointerException that names
 * it.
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

public final class ActivityNewMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WindowInsetsFrameLayout frameLayout;

  /**
   * Nested binding created from the menus child by ViewNewMainBottomMenusBinding.bind, so the
   * views inside that child are reached through this field rather than being looked up again here.
   */
  @NonNull
  public final ViewNewMainBottomMenusBinding menus;

  private ActivityNewMainBinding(@NonNull RelativeLayout rootView,
      @NonNull WindowInsetsFrameLayout frameLayout, @NonNull ViewNewMainBottomMenusBinding menus) {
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
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.frameLayout;
      WindowInsetsFrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.menus;
      // Found as a plain View because only the nested binding's bind uses it; that bind runs only
      // after this null check passes.
      View menus = ViewBindings.findChildViewById(rootView, id);
      if (menus == null) {
        break missingId;
      }
      ViewNewMainBottomMenusBinding binding_menus = ViewNewMainBottomMenusBinding.bind(menus);

      return new ActivityNewMainBinding((RelativeLayout) rootView, frameLayout, binding_menus);
    }
    // id still holds whichever of the two IDs failed; for example, it is R.id.menus when
    // frameLayout was found but menus was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

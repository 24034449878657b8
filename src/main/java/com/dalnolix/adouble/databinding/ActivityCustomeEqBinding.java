/*
 * Binds R.layout.activity_custome_eq, combining a MagicIndicator, a ViewPager and a nested
 * ViewChartHomeHeaderBinding built from the view at community_view. bind finds community_view,
 * wraps it with ViewChartHomeHeaderBinding.bind, then looks up title_view and viewpager, and
 * builds this object only when all three are present. An absent id ends in a NullPointerException
 * naming it.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dalnolix.adouble.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for R.layout.activity_custome_eq.
 */
public final class ActivityCustomeEqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding object, not a view; the community_view subtree is reached through this object
   * rather than through a View field.
   */
  @NonNull
  public final ViewChartHomeHeaderBinding communityView;

  @NonNull
  public final MagicIndicator titleView;

  @NonNull
  public final ViewPager viewpager;

  private ActivityCustomeEqBinding(@NonNull LinearLayout rootView,
      @NonNull ViewChartHomeHeaderBinding communityView, @NonNull MagicIndicator titleView,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.communityView = communityView;
    this.titleView = titleView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomeEqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomeEqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's root, which bind expects, rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_custome_eq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomeEqBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.community_view;
      // Typed as plain View because only the binding that wraps it is stored.
      View communityView = ViewBindings.findChildViewById(rootView, id);
      if (communityView == null) {
        break missingId;
      }
      // Runs before title_view and viewpager are checked, so if either of those is missing, the
      // nested binding has already been built and is discarded along with the exception.
      ViewChartHomeHeaderBinding binding_communityView = ViewChartHomeHeaderBinding.bind(communityView);

      id = R.id.title_view;
      MagicIndicator titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityCustomeEqBinding((LinearLayout) rootView, binding_communityView, titleView,
          viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

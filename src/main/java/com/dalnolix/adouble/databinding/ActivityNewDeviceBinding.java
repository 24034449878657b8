/*
 * Holds typed references to the views of the activity_new_device layout so callers can reach them
 * without their own lookups. Either inflate overload inflates the layout and hands its root to
 * bind. bind looks up each required child by id, in the order the fields are declared, and builds
 * the binding only if every one is present; otherwise it throws, naming the first missing id. The
 * included menus layout is wrapped in its own binding during the same pass, so one call yields the
 * whole set of references.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dalnolix.adouble.R;

/**
 * Every field is final and non-null, and the constructor is private, so the only way to get an
 * instance is through bind, which has already checked every view.
 */
public final class ActivityNewDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivConnect;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivPower;

  @NonNull
  public final ImageView llLogo;

  /**
   * Holds a binding for the included layout, built from the view found under R.id.menus, rather
   * than that view itself.
   */
  @NonNull
  public final NewViewMainBottomMenusBinding menus;

  @NonNull
  public final RecyclerView rvMusicType;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAllCloud;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityNewDeviceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivConnect,
      @NonNull ImageView ivMenu, @NonNull ImageView ivPower, @NonNull ImageView llLogo,
      @NonNull NewViewMainBottomMenusBinding menus, @NonNull RecyclerView rvMusicType,
      @NonNull NestedScrollView scroll, @NonNull TabLayout tabLayout, @NonNull TextView tvAllCloud,
      @NonNull TextView tvConnect, @NonNull TextView tvPower, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivConnect = ivConnect;
    this.ivMenu = ivMenu;
    this.ivPower = ivPower;
    this.llLogo = llLogo;
    this.menus = menus;
    this.rvMusicType = rvMusicType;
    this.scroll = scroll;
    this.tabLayout = tabLayout;
    this.tvAllCloud = tvAllCloud;
    this.tvConnect = tvConnect;
    this.tvPower = tvPower;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes from the XML are not turned into layout
    // parameters, so code that adds the root to a container must supply its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and attaching is done by hand below, so parent only supplies
    // layout parameters here. When attachToParent is true, parent must be non-null, because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_new_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.iv_connect;
      // The generic result is cast to the declared type at this assignment, so a view that has
      // this id but is of another class throws ClassCastException instead of breaking out.
      ImageView ivConnect = ViewBindings.findChildViewById(rootView, id);
      if (ivConnect == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_power;
      ImageView ivPower = ViewBindings.findChildViewById(rootView, id);
      if (ivPower == null) {
        break missingId;
      }

      id = R.id.ll_logo;
      ImageView llLogo = ViewBindings.findChildViewById(rootView, id);
      if (llLogo == null) {
        break missingId;
      }

      id = R.id.menus;
      View menus = ViewBindings.findChildViewById(rootView, id);
      if (menus == null) {
        break missingId;
      }
      // The included layout is bound before the later lookups, so an exception from its bind
      // leaves this method before rv_music_type and the ids after it are checked.
      NewViewMainBottomMenusBinding binding_menus = NewViewMainBottomMenusBinding.bind(menus);

      id = R.id.rv_music_type;
      RecyclerView rvMusicType = ViewBindings.findChildViewById(rootView, id);
      if (rvMusicType == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_allCloud;
      TextView tvAllCloud = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCloud == null) {
        break missingId;
      }

      id = R.id.tv_connect;
      TextView tvConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.tv_power;
      TextView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This cast runs only after all twelve child lookups succeed; a root that is not a
      // RelativeLayout throws ClassCastException here.
      return new ActivityNewDeviceBinding((RelativeLayout) rootView, ivConnect, ivMenu, ivPower,
          llLogo, binding_menus, rvMusicType, scroll, tabLayout, tvAllCloud, tvConnect, tvPower,
          viewPager);
    }
    // Reached only through a break, with id holding the first missing view. The resource name has
    // the form "package:type/entry", for example "com.dalnolix.adouble:id/iv_menu", which makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout with iv_connect, iv_menu and iv_power but no ll_logo breaks at the fourth
    // check, so the message ends in id/ll_logo and the views after it are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

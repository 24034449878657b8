/*
 * View binding for the after-sales layout, with a header, two row layouts, a text view and a
 * ViewPager. inflate builds the tree and passes it to bind. bind looks up the five required
 * children by id, in order, and returns a binding, or throws naming the first id that is absent.
 * The root is cast to LinearLayout, so the layout's top view must be one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dalnolix.adouble.R;
import com.dalnolix.adouble.view.HeaderViewBgWhiteBack;

/**
 * Binding for R.layout.activity_after_sales.
 */
public final class ActivityAfterSalesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderViewBgWhiteBack headLoopView;

  @NonNull
  public final RelativeLayout rlLs;

  @NonNull
  public final RelativeLayout rlSh;

  @NonNull
  public final TextView tvFw;

  @NonNull
  public final ViewPager viewpager;

  private ActivityAfterSalesBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderViewBgWhiteBack headLoopView, @NonNull RelativeLayout rlLs,
      @NonNull RelativeLayout rlSh, @NonNull TextView tvFw, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.headLoopView = headLoopView;
    this.rlLs = rlLs;
    this.rlSh = rlSh;
    this.tvFw = tvFw;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAfterSalesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, which leaves the XML root's layout params
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAfterSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here on purpose: the view is added below, so inflate returns the new
    // root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_after_sales, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAfterSalesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when more than one is missing:
      // head_loop_view is tested first and viewpager last.
      id = R.id.head_loop_view;
      HeaderViewBgWhiteBack headLoopView = ViewBindings.findChildViewById(rootView, id);
      if (headLoopView == null) {
        break missingId;
      }

      id = R.id.rl_ls;
      RelativeLayout rlLs = ViewBindings.findChildViewById(rootView, id);
      if (rlLs == null) {
        break missingId;
      }

      id = R.id.rl_sh;
      RelativeLayout rlSh = ViewBindings.findChildViewById(rootView, id);
      if (rlSh == null) {
        break missingId;
      }

      id = R.id.tv_fw;
      TextView tvFw = ViewBindings.findChildViewById(rootView, id);
      if (tvFw == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // Found as a ViewPager; if the view with this id has another type, the assignment fails with
      // a ClassCastException instead of the missing-view message.
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivityAfterSalesBinding((LinearLayout) rootView, headLoopView, rlLs, rlSh, tvFw,
          viewpager);
    }
    // For example, if only tv_fw is absent, id was last set to R.id.tv_fw, so its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

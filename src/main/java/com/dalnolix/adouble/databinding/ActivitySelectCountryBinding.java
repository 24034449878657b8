/*
 * Gives typed access to the two child views of the activity_select_country layout. The inflate
 * overloads produce the view tree and hand the root to bind. bind resolves the header and the
 * RecyclerView by id and stores them, with the root cast to LinearLayout, in a final-field
 * instance. A missing id causes a NullPointerException rather than a binding with null fields.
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
 * Binding for R.layout.activity_select_country.
 */
public final class ActivitySelectCountryBinding implements ViewBinding {
  /**
   * bind casts the inflated root to LinearLayout, so the layout root must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderViewBgWhiteBack homeView;

  @NonNull
  public final RecyclerView rvSelectCountry;

  /**
   * Private; only bind constructs instances, after both lookups succeed.
   */
  private ActivitySelectCountryBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderViewBgWhiteBack homeView, @NonNull RecyclerView rvSelectCountry) {
    this.rootView = rootView;
    this.homeView = homeView;
    this.rvSelectCountry = rvSelectCountry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays detached so bind gets the layout root; the optional parent only provides
    // layout params.
    View root = inflater.inflate(R.layout.activity_select_country, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCountryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // home_view is checked first; if it is absent, rv_select_country is never looked up and id
    // names home_view.
    missingId: {
      id = R.id.home_view;
      HeaderViewBgWhiteBack homeView = ViewBindings.findChildViewById(rootView, id);
      if (homeView == null) {
        break missingId;
      }

      id = R.id.rv_select_country;
      RecyclerView rvSelectCountry = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectCountry == null) {
        break missingId;
      }

      return new ActivitySelectCountryBinding((LinearLayout) rootView, homeView, rvSelectCountry);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

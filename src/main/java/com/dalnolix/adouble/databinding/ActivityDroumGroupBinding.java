/*
 * Gives typed access to the two views of the activity_droum_group layout, a HeaderViewBgWhiteBack
 * header and a RecyclerView, held under a LinearLayout root. Both inflate overloads end in bind,
 * which finds each required child by id and only then calls the private constructor, so every
 * field of a returned binding is non-null. getRoot hands back the root that the caller sets as
 * content or adds to a parent.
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
 * Binding for R.layout.activity_droum_group.
 */
public final class ActivityDroumGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderViewBgWhiteBack headDrumView;

  @NonNull
  public final RecyclerView rvDrumGroup;

  private ActivityDroumGroupBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderViewBgWhiteBack headDrumView, @NonNull RecyclerView rvDrumGroup) {
    this.rootView = rootView;
    this.headDrumView = headDrumView;
    this.rvDrumGroup = rvDrumGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDroumGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDroumGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false even when attaching and adds the view itself below, so bind always
    // receives the layout root; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_droum_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDroumGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.head_drum_view;
      HeaderViewBgWhiteBack headDrumView = ViewBindings.findChildViewById(rootView, id);
      if (headDrumView == null) {
        break missingId;
      }

      id = R.id.rv_drum_group;
      RecyclerView rvDrumGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvDrumGroup == null) {
        break missingId;
      }

      return new ActivityDroumGroupBinding((LinearLayout) rootView, headDrumView, rvDrumGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the sound-sort layout and binds its LinearLayout root, a header view and a RecyclerView
 * into public final fields. inflate defers to bind, which looks up both children by ID. It throws
 * NullPointerException with the resource name of the first one missing.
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

public final class ActivitySoundSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderViewBgWhiteBack headLoopView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivitySoundSortBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderViewBgWhiteBack headLoopView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.headLoopView = headLoopView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySoundSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoundSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the returned view is the layout root bind works on,
    // not the parent.
    View root = inflater.inflate(R.layout.activity_sound_sort, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySoundSortBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.head_loop_view;
      HeaderViewBgWhiteBack headLoopView = ViewBindings.findChildViewById(rootView, id);
      if (headLoopView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The result is cast to RecyclerView on assignment, so a different view type under
      // recycler_view throws ClassCastException instead of breaking out.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivitySoundSortBinding((LinearLayout) rootView, headLoopView, recyclerView);
    }
    // If recycler_view were absent, id still holds it here and the message ends in
    // id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

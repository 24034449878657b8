/*
 * Binds the activity_message layout: a LinearLayout root with a HeaderViewBgWhiteBack header and a
 * RecyclerView. bind looks up the header first, then the list. It builds the instance only when
 * both exist, so both public fields are always set. A missing view ends in a NullPointerException
 * naming its id.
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

public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderViewBgWhiteBack changeHeadView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityMessageBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderViewBgWhiteBack changeHeadView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.changeHeadView = changeHeadView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only lends layout parameters; attachToParent true with
    // a null parent fails at the addView below.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.change_head_view;
      HeaderViewBgWhiteBack changeHeadView = ViewBindings.findChildViewById(rootView, id);
      if (changeHeadView == null) {
        break missingId;
      }

      // Uses the same id constant that ActivityLoopBinding looks up; the search is limited to the
      // view passed in, so which list is found depends only on that root.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root from another layout can fail here with ClassCastException if it is not a
      // LinearLayout, or earlier with the missing-view exception.
      return new ActivityMessageBinding((LinearLayout) rootView, changeHeadView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

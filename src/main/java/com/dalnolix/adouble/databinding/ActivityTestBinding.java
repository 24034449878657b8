/*
 * Inflates a layout with a LinearLayout root and binds a ClassicsHeader, a RecyclerView and a
 * SmartRefreshLayout found by ID into public final fields. bind resolves the three in order and
 * throws NullPointerException naming the first one missing. A returned instance therefore has all
 * its fields set.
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

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalnolix.adouble.R;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClassicsHeader header;

  @NonNull
  public final RecyclerView rvMusicCloud;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  private ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull ClassicsHeader header,
      @NonNull RecyclerView rvMusicCloud, @NonNull SmartRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.header = header;
    this.rvMusicCloud = rvMusicCloud;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned view is the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      // parent must be non-null on this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Records the ID of each lookup before it runs, so after a break the code below knows which
    // view was missing.
    int id;
    missingId: {
      id = R.id.header;
      ClassicsHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.rv_music_cloud;
      RecyclerView rvMusicCloud = ViewBindings.findChildViewById(rootView, id);
      if (rvMusicCloud == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // Cast to SmartRefreshLayout on assignment, so a view of another type under
      // swipe_refresh_layout throws ClassCastException rather than breaking out.
      SmartRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new ActivityTestBinding((LinearLayout) rootView, header, rvMusicCloud,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

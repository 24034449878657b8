/*
 * Wraps the view tree of the activity_fragment layout, whose root must be a LinearLayout, and
 * exposes the fl_main FrameLayout as a field. Both inflate overloads end in bind, which looks up
 * fl_main under the root. If it is found, bind builds the binding; if not, bind throws naming the
 * missing id. Instances come only from bind, through the private constructor.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.adouble.R;

/**
 * Binding for R.layout.activity_fragment.
 */
public final class ActivityFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMain;

  /**
   * Private, so bind is the only caller, and it runs only after fl_main was found; neither field
   * can hold null.
   */
  private ActivityFragmentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flMain) {
    this.rootView = rootView;
    this.flMain = flMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent. bind
    // needs that root, so the root is added to parent by hand below instead.
    View root = inflater.inflate(R.layout.activity_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fl_main;
      FrameLayout flMain = ViewBindings.findChildViewById(rootView, id);
      if (flMain == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root view is not a LinearLayout.
      return new ActivityFragmentBinding((LinearLayout) rootView, flMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_more layout, giving typed access to its four shape relative layouts alongside
 * the LinearLayout root. Both inflate overloads route through bind, which looks up each child in
 * turn and builds the holder only if all four are present. A missing child raises a
 * NullPointerException naming the first absent id.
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

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.dalnolix.adouble.R;

public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeRelativeLayout rlLoop;

  @NonNull
  public final ShapeRelativeLayout rlMetro;

  @NonNull
  public final ShapeRelativeLayout rlMore;

  @NonNull
  public final ShapeRelativeLayout rlTuner;

  /**
   * Private so that instances are created only by bind after every lookup has succeeded.
   */
  private FragmentMoreBinding(@NonNull LinearLayout rootView, @NonNull ShapeRelativeLayout rlLoop,
      @NonNull ShapeRelativeLayout rlMetro, @NonNull ShapeRelativeLayout rlMore,
      @NonNull ShapeRelativeLayout rlTuner) {
    this.rootView = rootView;
    this.rlLoop = rlLoop;
    this.rlMetro = rlMetro;
    this.rlMore = rlMore;
    this.rlTuner = rlTuner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, so the returned root is detached.
   */
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the return value as the layout root; attaching to parent is handled on
    // the next lines instead.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    // parent is nullable in the signature but must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // For example, if rl_loop and rl_metro are found but rl_more is not, the break leaves id as
    // R.id.rl_more and rl_tuner is never looked up.
    missingId: {
      id = R.id.rl_loop;
      ShapeRelativeLayout rlLoop = ViewBindings.findChildViewById(rootView, id);
      if (rlLoop == null) {
        break missingId;
      }

      id = R.id.rl_metro;
      ShapeRelativeLayout rlMetro = ViewBindings.findChildViewById(rootView, id);
      if (rlMetro == null) {
        break missingId;
      }

      id = R.id.rl_more;
      ShapeRelativeLayout rlMore = ViewBindings.findChildViewById(rootView, id);
      if (rlMore == null) {
        break missingId;
      }

      id = R.id.rl_tuner;
      ShapeRelativeLayout rlTuner = ViewBindings.findChildViewById(rootView, id);
      if (rlTuner == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new FragmentMoreBinding((LinearLayout) rootView, rlLoop, rlMetro, rlMore, rlTuner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

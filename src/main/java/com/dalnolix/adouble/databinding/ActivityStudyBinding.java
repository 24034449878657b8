/*
 * Inflates the study layout and binds its RelativeLayout root, four ShapeLinearLayout children and
 * two ShapeTextView children into public final fields. The inflate overloads pass the new view to
 * bind, which finds the six children by ID in a fixed order. It throws NullPointerException naming
 * the first child it cannot find, so a returned instance has every field set.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.dalnolix.adouble.R;

public final class ActivityStudyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeLinearLayout llDrum;

  @NonNull
  public final ShapeLinearLayout llLoop;

  @NonNull
  public final ShapeLinearLayout llMeter;

  @NonNull
  public final ShapeLinearLayout llTruner1;

  @NonNull
  public final ShapeTextView tvMine;

  @NonNull
  public final ShapeTextView tvQu;

  private ActivityStudyBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeLinearLayout llDrum, @NonNull ShapeLinearLayout llLoop,
      @NonNull ShapeLinearLayout llMeter, @NonNull ShapeLinearLayout llTruner1,
      @NonNull ShapeTextView tvMine, @NonNull ShapeTextView tvQu) {
    this.rootView = rootView;
    this.llDrum = llDrum;
    this.llLoop = llLoop;
    this.llMeter = llMeter;
    this.llTruner1 = llTruner1;
    this.tvMine = tvMine;
    this.tvQu = tvQu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the layout root; with true it would return the
    // parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_study, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null on this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyBinding bind(@NonNull View rootView) {
    // Set before every lookup, so once a null result breaks the labeled block, id names the view
    // that was missing.
    int id;
    missingId: {
      id = R.id.ll_drum;
      // Each lookup is cast to ShapeLinearLayout or ShapeTextView on assignment. A view of another
      // type under these IDs throws ClassCastException rather than reaching the null check.
      ShapeLinearLayout llDrum = ViewBindings.findChildViewById(rootView, id);
      if (llDrum == null) {
        break missingId;
      }

      id = R.id.ll_loop;
      ShapeLinearLayout llLoop = ViewBindings.findChildViewById(rootView, id);
      if (llLoop == null) {
        break missingId;
      }

      id = R.id.ll_meter;
      ShapeLinearLayout llMeter = ViewBindings.findChildViewById(rootView, id);
      if (llMeter == null) {
        break missingId;
      }

      id = R.id.ll_truner1;
      ShapeLinearLayout llTruner1 = ViewBindings.findChildViewById(rootView, id);
      if (llTruner1 == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      ShapeTextView tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tv_qu;
      ShapeTextView tvQu = ViewBindings.findChildViewById(rootView, id);
      if (tvQu == null) {
        break missingId;
      }

      return new ActivityStudyBinding((RelativeLayout) rootView, llDrum, llLoop, llMeter, llTruner1,
          tvMine, tvQu);
    }
    // Checks run top to bottom, so if both ll_drum and tv_qu were absent, only ll_drum would be
    // named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the two child views of the activity_select_midi layout. Both inflate
 * overloads inflate the layout detached and pass its root to bind. bind looks up the header and
 * RecyclerView by id and wraps them, with the root cast to LinearLayout, in an immutable instance.
 * A missing view makes bind throw a NullPointerException naming the absent id.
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
 * Binding for R.layout.activity_select_midi.
 */
public final class ActivitySelectMidiBinding implements ViewBinding {
  /**
   * Must be a LinearLayout because bind casts the layout root before constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderViewBgWhiteBack headLoopView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so instances exist only after bind has confirmed both views are present.
   */
  private ActivitySelectMidiBinding(@NonNull LinearLayout rootView,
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
  public static ActivitySelectMidiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectMidiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so the result is the layout root; a given parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.activity_select_midi, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectMidiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // head_loop_view is resolved before recyclerView; whichever fails first is the id left for the
    // error message.
    missingId: {
      id = R.id.head_loop_view;
      HeaderViewBgWhiteBack headLoopView = ViewBindings.findChildViewById(rootView, id);
      if (headLoopView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivitySelectMidiBinding((LinearLayout) rootView, headLoopView, recyclerView);
    }
    // Builds the message from the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.activity_dialogue, exposing a ShapeEditText, an ImageView, a RecyclerView, a
 * ShapeTextView and a nested ItemHistoryDataBinding made from the view at itemHistoryLayout. bind
 * checks et_input, itemHistoryLayout, iv_add, recyclerView and tv_send in that order and wraps
 * itemHistoryLayout as soon as it is found. The constructor is called only after the last check
 * passes, and a missing id produces a NullPointerException that names it.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.adouble.R;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;

/**
 * Binding for R.layout.activity_dialogue.
 */
public final class ActivityDialogueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeEditText etInput;

  /**
   * A binding object rather than a view, obtained by calling ItemHistoryDataBinding.bind on the
   * itemHistoryLayout view.
   */
  @NonNull
  public final ItemHistoryDataBinding itemHistoryLayout;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeTextView tvSend;

  /**
   * Private; bind supplies every argument after its null checks.
   */
  private ActivityDialogueBinding(@NonNull LinearLayout rootView, @NonNull ShapeEditText etInput,
      @NonNull ItemHistoryDataBinding itemHistoryLayout, @NonNull ImageView ivAdd,
      @NonNull RecyclerView recyclerView, @NonNull ShapeTextView tvSend) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.itemHistoryLayout = itemHistoryLayout;
    this.ivAdd = ivAdd;
    this.recyclerView = recyclerView;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's root, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_dialogue, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogueBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_input;
      ShapeEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.itemHistoryLayout;
      View itemHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryLayout == null) {
        break missingId;
      }
      // Example: if iv_add is missing, this nested binding is still built, because it runs before
      // the iv_add lookup, and is then dropped when the block exits.
      ItemHistoryDataBinding binding_itemHistoryLayout = ItemHistoryDataBinding.bind(itemHistoryLayout);

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_send;
      ShapeTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a LinearLayout.
      return new ActivityDialogueBinding((LinearLayout) rootView, etInput,
          binding_itemHistoryLayout, ivAdd, recyclerView, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_new_select_midi layout, whose LinearLayout root must hold a descendant
 * RecyclerView with id rv_preset; inflate builds the tree and calls bind, which either returns
 * both views or throws a NullPointerException naming rv_preset.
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

public final class FragmentNewSelectMidiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPreset;

  private FragmentNewSelectMidiBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPreset) {
    this.rootView = rootView;
    this.rvPreset = rvPreset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewSelectMidiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewSelectMidiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Precondition: when attachToParent is true, parent must be non-null, since the following
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_new_select_midi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewSelectMidiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.rv_preset;
      // Searches below rootView only, so a root whose own id is rv_preset does not satisfy this
      // lookup.
      RecyclerView rvPreset = ViewBindings.findChildViewById(rootView, id);
      if (rvPreset == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after rv_preset is found, so another root type ends in
      // ClassCastException.
      return new FragmentNewSelectMidiBinding((LinearLayout) rootView, rvPreset);
    }
    // With rv_preset absent, the message ends in "com.dalnolix.adouble:id/rv_preset".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

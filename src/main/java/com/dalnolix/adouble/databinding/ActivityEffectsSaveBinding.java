/*
 * Provides the views of the activity_effects_save layout, two Buttons, two EditTexts and a
 * TextView inside a LinearLayout root, as non-null fields. inflate builds the view tree and passes
 * its root to bind, and bind can also be called directly on a tree inflated elsewhere. Either way
 * bind looks up all five ids before constructing anything, so the caller receives either a
 * complete binding or an exception.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.adouble.R;

/**
 * Binding for R.layout.activity_effects_save.
 */
public final class ActivityEffectsSaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSaveNew;

  @NonNull
  public final EditText etAuthorName;

  @NonNull
  public final EditText etMusicName;

  @NonNull
  public final TextView tvGears;

  private ActivityEffectsSaveBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull Button btnSaveNew, @NonNull EditText etAuthorName, @NonNull EditText etMusicName,
      @NonNull TextView tvGears) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnSaveNew = btnSaveNew;
    this.etAuthorName = etAuthorName;
    this.etMusicName = etMusicName;
    this.tvGears = tvGears;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEffectsSaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEffectsSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the explicit addView below does, so the returned root is the
    // layout's own LinearLayout.
    View root = inflater.inflate(R.layout.activity_effects_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEffectsSaveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If btn_save_new is the only missing view, id was last set to R.id.btn_save_new before the
    // break, and that is the id reported.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_save_new;
      Button btnSaveNew = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveNew == null) {
        break missingId;
      }

      id = R.id.et_author_name;
      EditText etAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (etAuthorName == null) {
        break missingId;
      }

      id = R.id.et_music_name;
      EditText etMusicName = ViewBindings.findChildViewById(rootView, id);
      if (etMusicName == null) {
        break missingId;
      }

      id = R.id.tv_gears;
      TextView tvGears = ViewBindings.findChildViewById(rootView, id);
      if (tvGears == null) {
        break missingId;
      }

      // Fails with ClassCastException when the root is not a LinearLayout.
      return new ActivityEffectsSaveBinding((LinearLayout) rootView, btnSave, btnSaveNew,
          etAuthorName, etMusicName, tvGears);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message is the fixed prefix joined to a name like
    // com.dalnolix.adouble:id/tv_gears.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the sound-record layout and binds its LinearLayout root plus three children found by ID
 * into public final fields. inflate hands the new view to bind, which resolves the children in
 * order and throws NullPointerException naming the first missing ID. Any returned instance
 * therefore has all three fields set.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.adouble.R;
import com.dalnolix.adouble.view.HeaderViewBgWhiteBack;
import com.dalnolix.adouble.view.SoundWaveView;

public final class ActivitySoundRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btRecord;

  @NonNull
  public final HeaderViewBgWhiteBack headLoopView;

  @NonNull
  public final SoundWaveView soundWaveView;

  private ActivitySoundRecordBinding(@NonNull LinearLayout rootView, @NonNull Button btRecord,
      @NonNull HeaderViewBgWhiteBack headLoopView, @NonNull SoundWaveView soundWaveView) {
    this.rootView = rootView;
    this.btRecord = btRecord;
    this.headLoopView = headLoopView;
    this.soundWaveView = soundWaveView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySoundRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoundRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the layout's own root view rather than the parent,
    // which bind's LinearLayout cast relies on.
    View root = inflater.inflate(R.layout.activity_sound_record, parent, false);
    if (attachToParent) {
      // parent must be non-null on this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySoundRecordBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so a break out of the block leaves the missing ID here.
    int id;
    missingId: {
      id = R.id.btRecord;
      Button btRecord = ViewBindings.findChildViewById(rootView, id);
      if (btRecord == null) {
        break missingId;
      }

      id = R.id.head_loop_view;
      HeaderViewBgWhiteBack headLoopView = ViewBindings.findChildViewById(rootView, id);
      if (headLoopView == null) {
        break missingId;
      }

      id = R.id.soundWaveView;
      SoundWaveView soundWaveView = ViewBindings.findChildViewById(rootView, id);
      if (soundWaveView == null) {
        break missingId;
      }

      // Reached only when all three lookups found views; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ActivitySoundRecordBinding((LinearLayout) rootView, btRecord, headLoopView,
          soundWaveView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the sound-cut layout, whose root is a LinearLayout, and collects eight child views by
 * resource ID into public final fields. Both inflate overloads end in bind, which looks up each
 * required child in a fixed order. It stops at the first child it cannot find and throws
 * NullPointerException with that ID's resource name. The constructor is private and is called only
 * after every lookup succeeds, so no field of a returned instance is null.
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
import com.dalnolix.adouble.view.AudioEditView;
import com.dalnolix.adouble.view.HeaderViewBgWhiteBack;
import com.dalnolix.adouble.view.SoundWaveView;

public final class ActivitySoundCutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AudioEditView audioEditView;

  @NonNull
  public final Button btnPlay;

  @NonNull
  public final EditText etName;

  @NonNull
  public final HeaderViewBgWhiteBack headLoopView;

  @NonNull
  public final SoundWaveView soundWaveView;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTotalTime;

  private ActivitySoundCutBinding(@NonNull LinearLayout rootView,
      @NonNull AudioEditView audioEditView, @NonNull Button btnPlay, @NonNull EditText etName,
      @NonNull HeaderViewBgWhiteBack headLoopView, @NonNull SoundWaveView soundWaveView,
      @NonNull TextView tvEndTime, @NonNull TextView tvStartTime, @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.audioEditView = audioEditView;
    this.btnPlay = btnPlay;
    this.etName = etName;
    this.headLoopView = headLoopView;
    this.soundWaveView = soundWaveView;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySoundCutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoundCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. With true it would return the parent instead of the
    // layout root, and bind would then search and cast the wrong view. A given parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.activity_sound_cut, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySoundCutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and set before each lookup, so after any break it still
    // holds the ID whose view was missing.
    int id;
    missingId: {
      id = R.id.audio_edit_view;
      // The generic result is cast to AudioEditView on assignment, so a view of another type under
      // this ID throws ClassCastException rather than taking the null path.
      AudioEditView audioEditView = ViewBindings.findChildViewById(rootView, id);
      if (audioEditView == null) {
        break missingId;
      }

      id = R.id.btn_play;
      Button btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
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

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      return new ActivitySoundCutBinding((LinearLayout) rootView, audioEditView, btnPlay, etName,
          headLoopView, soundWaveView, tvEndTime, tvStartTime, tvTotalTime);
    }
    // getResourceName turns the int ID into its package:type/entry form; if btn_play were absent,
    // the message would end in id/btn_play after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed, final references to the views of R.layout.activity_sound, rooted at a LinearLayout.
 * Either inflate overload builds the hierarchy and passes its root to bind, and bind can also be
 * given a root inflated elsewhere. bind finds every required child by ID in one fixed order and
 * throws NullPointerException naming the first one that is absent. Only when all are present does
 * it call the private constructor, which stores them. Many fields share a type, such as
 * VerticalSeekBar, RecyclerView, SeekBar, RelativeLayout and LinearLayout, so callers must tell
 * them apart by field name.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.view.VerticalSeekBar;

public final class ActivitySoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared with the app's own VerticalSeekBar type. findChildViewById is generic, so if the view
   * under this ID is of another class, the assignment in bind throws ClassCastException instead of
   * the lookup returning null. The same holds for soundSeekbar, volumeSeekbar, vsLevel and
   * vsSwitch.
   */
  @NonNull
  public final VerticalSeekBar backgroundSeekbar;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivBle;

  @NonNull
  public final ImageView ivPower;

  @NonNull
  public final ImageView ivSound;

  @NonNull
  public final ImageView ivVolume;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBle;

  @NonNull
  public final LinearLayout llDrum;

  @NonNull
  public final LinearLayout llFunction;

  @NonNull
  public final LinearLayout llLoop;

  @NonNull
  public final LinearLayout llMetronome;

  @NonNull
  public final LinearLayout llNoise;

  @NonNull
  public final LinearLayout llNoiseBg;

  @NonNull
  public final LinearLayout llPreset;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final LinearLayout llTool;

  @NonNull
  public final LinearLayout llTurner;

  /**
   * One of two RecyclerView fields. This one is bound from R.id.recycler_view and rvPreset from
   * R.id.rv_preset, so the ID decides which list a caller gets.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBackground;

  @NonNull
  public final RelativeLayout rlSound;

  @NonNull
  public final RelativeLayout rlVolume;

  @NonNull
  public final RecyclerView rvPreset;

  /**
   * Typed as the com.hjq.shape ShapeLinearLayout. The view under R.id.sound_bottom must be that
   * class or a subclass, or the cast in bind fails.
   */
  @NonNull
  public final ShapeLinearLayout soundBottom;

  @NonNull
  public final VerticalSeekBar soundSeekbar;

  /**
   * A plain android.widget.SeekBar, unlike the VerticalSeekBar fields. This field and
   * springProgressGuitarView2 are found under separate IDs.
   */
  @NonNull
  public final SeekBar springProgressGuitarView1;

  @NonNull
  public final SeekBar springProgressGuitarView2;

  @NonNull
  public final TextView tvBackground;

  @NonNull
  public final TextView tvBackgroundNum;

  @NonNull
  public final TextView tvPreset;

  @NonNull
  public final TextView tvSound;

  @NonNull
  public final TextView tvSoundNum;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final TextView tvVolumeNum;

  @NonNull
  public final VerticalSeekBar volumeSeekbar;

  @NonNull
  public final VerticalSeekBar vsLevel;

  @NonNull
  public final VerticalSeekBar vsSwitch;

  private ActivitySoundBinding(@NonNull LinearLayout rootView,
      @NonNull VerticalSeekBar backgroundSeekbar, @NonNull ImageView ivBackground,
      @NonNull ImageView ivBle, @NonNull ImageView ivPower, @NonNull ImageView ivSound,
      @NonNull ImageView ivVolume, @NonNull LinearLayout llBack, @NonNull LinearLayout llBle,
      @NonNull LinearLayout llDrum, @NonNull LinearLayout llFunction, @NonNull LinearLayout llLoop,
      @NonNull LinearLayout llMetronome, @NonNull LinearLayout llNoise,
      @NonNull LinearLayout llNoiseBg, @NonNull LinearLayout llPreset, @NonNull LinearLayout llSort,
      @NonNull LinearLayout llTool, @NonNull LinearLayout llTurner,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlBackground,
      @NonNull RelativeLayout rlSound, @NonNull RelativeLayout rlVolume,
      @NonNull RecyclerView rvPreset, @NonNull ShapeLinearLayout soundBottom,
      @NonNull VerticalSeekBar soundSeekbar, @NonNull SeekBar springProgressGuitarView1,
      @NonNull SeekBar springProgressGuitarView2, @NonNull TextView tvBackground,
      @NonNull TextView tvBackgroundNum, @NonNull TextView tvPreset, @NonNull TextView tvSound,
      @NonNull TextView tvSoundNum, @NonNull TextView tvVolume, @NonNull TextView tvVolumeNum,
      @NonNull VerticalSeekBar volumeSeekbar, @NonNull VerticalSeekBar vsLevel,
      @NonNull VerticalSeekBar vsSwitch) {
    this.rootView = rootView;
    this.backgroundSeekbar = backgroundSeekbar;
    this.ivBackground = ivBackground;
    this.ivBle = ivBle;
    this.ivPower = ivPower;
    this.ivSound = ivSound;
    this.ivVolume = ivVolume;
    this.llBack = llBack;
    this.llBle = llBle;
    this.llDrum = llDrum;
    this.llFunction = llFunction;
    this.llLoop = llLoop;
    this.llMetronome = llMetronome;
    this.llNoise = llNoise;
    this.llNoiseBg = llNoiseBg;
    this.llPreset = llPreset;
    this.llSort = llSort;
    this.llTool = llTool;
    this.llTurner = llTurner;
    this.recyclerView = recyclerView;
    this.rlBackground = rlBackground;
    this.rlSound = rlSound;
    this.rlVolume = rlVolume;
    this.rvPreset = rvPreset;
    this.soundBottom = soundBottom;
    this.soundSeekbar = soundSeekbar;
    this.springProgressGuitarView1 = springProgressGuitarView1;
    this.springProgressGuitarView2 = springProgressGuitarView2;
    this.tvBackground = tvBackground;
    this.tvBackgroundNum = tvBackgroundNum;
    this.tvPreset = tvPreset;
    this.tvSound = tvSound;
    this.tvSoundNum = tvSoundNum;
    this.tvVolume = tvVolume;
    this.tvVolumeNum = tvVolumeNum;
    this.volumeSeekbar = volumeSeekbar;
    this.vsLevel = vsLevel;
    this.vsSwitch = vsSwitch;
  }

  /**
   * Returns the LinearLayout root, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root gets no layout params from a
    // container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return the parent instead
    // of the layout root, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_sound, parent, false);
    if (attachToParent) {
      // Attaching is a separate step after inflation. A true attachToParent needs a non-null
      // parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the descendants of rootView. The first null result breaks out of the
   * labeled block with id still set to that view's ID. Example: if ll_noise and vs_level are both
   * absent, ll_noise is checked earlier and is the one reported.
   */
  @NonNull
  public static ActivitySoundBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the same alphabetical order as the fields, and that order decides which ID
      // is named when several views are absent.
      id = R.id.background_seekbar;
      VerticalSeekBar backgroundSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (backgroundSeekbar == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_ble;
      ImageView ivBle = ViewBindings.findChildViewById(rootView, id);
      if (ivBle == null) {
        break missingId;
      }

      id = R.id.iv_power;
      ImageView ivPower = ViewBindings.findChildViewById(rootView, id);
      if (ivPower == null) {
        break missingId;
      }

      id = R.id.iv_sound;
      ImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.iv_volume;
      ImageView ivVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_ble;
      LinearLayout llBle = ViewBindings.findChildViewById(rootView, id);
      if (llBle == null) {
        break missingId;
      }

      id = R.id.ll_drum;
      LinearLayout llDrum = ViewBindings.findChildViewById(rootView, id);
      if (llDrum == null) {
        break missingId;
      }

      id = R.id.ll_function;
      LinearLayout llFunction = ViewBindings.findChildViewById(rootView, id);
      if (llFunction == null) {
        break missingId;
      }

      id = R.id.ll_loop;
      LinearLayout llLoop = ViewBindings.findChildViewById(rootView, id);
      if (llLoop == null) {
        break missingId;
      }

      id = R.id.ll_metronome;
      LinearLayout llMetronome = ViewBindings.findChildViewById(rootView, id);
      if (llMetronome == null) {
        break missingId;
      }

      id = R.id.ll_noise;
      LinearLayout llNoise = ViewBindings.findChildViewById(rootView, id);
      if (llNoise == null) {
        break missingId;
      }

      id = R.id.ll_noise_bg;
      LinearLayout llNoiseBg = ViewBindings.findChildViewById(rootView, id);
      if (llNoiseBg == null) {
        break missingId;
      }

      id = R.id.ll_preset;
      LinearLayout llPreset = ViewBindings.findChildViewById(rootView, id);
      if (llPreset == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      LinearLayout llSort = ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.ll_tool;
      LinearLayout llTool = ViewBindings.findChildViewById(rootView, id);
      if (llTool == null) {
        break missingId;
      }

      id = R.id.ll_turner;
      LinearLayout llTurner = ViewBindings.findChildViewById(rootView, id);
      if (llTurner == null) {
        break missingId;
      }

      // The result is assigned to a RecyclerView variable, so a view of another class under this
      // ID fails with ClassCastException rather than as a missing view.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_background;
      RelativeLayout rlBackground = ViewBindings.findChildViewById(rootView, id);
      if (rlBackground == null) {
        break missingId;
      }

      id = R.id.rl_sound;
      RelativeLayout rlSound = ViewBindings.findChildViewById(rootView, id);
      if (rlSound == null) {
        break missingId;
      }

      id = R.id.rl_volume;
      RelativeLayout rlVolume = ViewBindings.findChildViewById(rootView, id);
      if (rlVolume == null) {
        break missingId;
      }

      id = R.id.rv_preset;
      RecyclerView rvPreset = ViewBindings.findChildViewById(rootView, id);
      if (rvPreset == null) {
        break missingId;
      }

      // The lookup is typed only by the variable it is assigned to. Changing this type without
      // changing the layout's declared class makes bind throw at this line.
      id = R.id.sound_bottom;
      ShapeLinearLayout soundBottom = ViewBindings.findChildViewById(rootView, id);
      if (soundBottom == null) {
        break missingId;
      }

      id = R.id.sound_seekbar;
      VerticalSeekBar soundSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (soundSeekbar == null) {
        break missingId;
      }

      id = R.id.spring_progress_guitar_view1;
      SeekBar springProgressGuitarView1 = ViewBindings.findChildViewById(rootView, id);
      if (springProgressGuitarView1 == null) {
        break missingId;
      }

      id = R.id.spring_progress_guitar_view2;
      SeekBar springProgressGuitarView2 = ViewBindings.findChildViewById(rootView, id);
      if (springProgressGuitarView2 == null) {
        break missingId;
      }

      id = R.id.tv_background;
      TextView tvBackground = ViewBindings.findChildViewById(rootView, id);
      if (tvBackground == null) {
        break missingId;
      }

      id = R.id.tv_background_num;
      TextView tvBackgroundNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBackgroundNum == null) {
        break missingId;
      }

      id = R.id.tv_preset;
      TextView tvPreset = ViewBindings.findChildViewById(rootView, id);
      if (tvPreset == null) {
        break missingId;
      }

      id = R.id.tv_sound;
      TextView tvSound = ViewBindings.findChildViewById(rootView, id);
      if (tvSound == null) {
        break missingId;
      }

      id = R.id.tv_sound_num;
      TextView tvSoundNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundNum == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      id = R.id.tv_volume_num;
      TextView tvVolumeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeNum == null) {
        break missingId;
      }

      id = R.id.volume_seekbar;
      VerticalSeekBar volumeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekbar == null) {
        break missingId;
      }

      id = R.id.vs_level;
      VerticalSeekBar vsLevel = ViewBindings.findChildViewById(rootView, id);
      if (vsLevel == null) {
        break missingId;
      }

      id = R.id.vs_switch;
      VerticalSeekBar vsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vsSwitch == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after every child lookup has passed. A root of
      // another type that is also missing a child is therefore reported as a missing view, while
      // one with all its children fails here with ClassCastException.
      return new ActivitySoundBinding((LinearLayout) rootView, backgroundSeekbar, ivBackground,
          ivBle, ivPower, ivSound, ivVolume, llBack, llBle, llDrum, llFunction, llLoop, llMetronome,
          llNoise, llNoiseBg, llPreset, llSort, llTool, llTurner, recyclerView, rlBackground,
          rlSound, rlVolume, rvPreset, soundBottom, soundSeekbar, springProgressGuitarView1,
          springProgressGuitarView2, tvBackground, tvBackgroundNum, tvPreset, tvSound, tvSoundNum,
          tvVolume, tvVolumeNum, volumeSeekbar, vsLevel, vsSwitch);
    }
    // id holds the ID of the failed lookup. getResourceName converts it to the full resource name
    // that every failure reports through the same NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

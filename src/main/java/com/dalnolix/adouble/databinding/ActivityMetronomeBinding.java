/*
 * Binds the activity_metronome layout, a LinearLayout root with fourteen required child views.
 * These are ImageViews, LinearLayouts, RelativeLayouts, TextViews and the custom
 * HeaderViewBgWhiteBack, VolumeSeekBar and VerticalSeekBar views. inflate builds the tree,
 * optionally adds it to a parent, and passes the root to bind. bind looks up each view by id in a
 * fixed order and stops at the first one not found. A binding exists only when all fourteen were
 * found. A missing view ends in a NullPointerException carrying that view's resource name.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.adouble.R;
import com.dalnolix.adouble.view.HeaderViewBgWhiteBack;
import com.dalnolix.adouble.view.VerticalSeekBar;
import com.dalnolix.adouble.view.VolumeSeekBar;

/**
 * Binding for R.layout.activity_metronome.
 */
public final class ActivityMetronomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivSound;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llMetronomer;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final HeaderViewBgWhiteBack metAView;

  @NonNull
  public final VolumeSeekBar metronomeSeekbar;

  @NonNull
  public final RelativeLayout rlJia1;

  @NonNull
  public final RelativeLayout rlJian1;

  @NonNull
  public final RelativeLayout rlSound;

  @NonNull
  public final VerticalSeekBar springProgressGuitarView;

  @NonNull
  public final TextView tvMeter;

  @NonNull
  public final TextView tvMetronomeBpm;

  /**
   * Private and called only at the end of bind, so every field holds a view that was actually
   * found in the tree.
   */
  private ActivityMetronomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPlay,
      @NonNull ImageView ivSound, @NonNull LinearLayout llContainer, @NonNull LinearLayout llLeft,
      @NonNull LinearLayout llMetronomer, @NonNull LinearLayout llRight,
      @NonNull HeaderViewBgWhiteBack metAView, @NonNull VolumeSeekBar metronomeSeekbar,
      @NonNull RelativeLayout rlJia1, @NonNull RelativeLayout rlJian1,
      @NonNull RelativeLayout rlSound, @NonNull VerticalSeekBar springProgressGuitarView,
      @NonNull TextView tvMeter, @NonNull TextView tvMetronomeBpm) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.ivSound = ivSound;
    this.llContainer = llContainer;
    this.llLeft = llLeft;
    this.llMetronomer = llMetronomer;
    this.llRight = llRight;
    this.metAView = metAView;
    this.metronomeSeekbar = metronomeSeekbar;
    this.rlJia1 = rlJia1;
    this.rlJian1 = rlJian1;
    this.rlSound = rlSound;
    this.springProgressGuitarView = springProgressGuitarView;
    this.tvMeter = tvMeter;
    this.tvMetronomeBpm = tvMetronomeBpm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMetronomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMetronomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root itself and not parent. The root
    // still gets layout params from parent when one is given.
    View root = inflater.inflate(R.layout.activity_metronome, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMetronomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Fourteen lookups run in this order, and the first null ends the block. Example: with
      // ll_left (fourth) and rl_sound (eleventh) both missing, the block breaks at ll_left and id
      // keeps R.id.ll_left, so rl_sound is never looked up.
      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_sound;
      ImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_metronomer;
      LinearLayout llMetronomer = ViewBindings.findChildViewById(rootView, id);
      if (llMetronomer == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.met_a_view;
      // The typed assignment casts the generic result. A view under met_a_view that is not a
      // HeaderViewBgWhiteBack throws ClassCastException here rather than taking the break.
      HeaderViewBgWhiteBack metAView = ViewBindings.findChildViewById(rootView, id);
      if (metAView == null) {
        break missingId;
      }

      id = R.id.metronome_seekbar;
      // Same cast rule as above, here to VolumeSeekBar.
      VolumeSeekBar metronomeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (metronomeSeekbar == null) {
        break missingId;
      }

      id = R.id.rl_jia1;
      RelativeLayout rlJia1 = ViewBindings.findChildViewById(rootView, id);
      if (rlJia1 == null) {
        break missingId;
      }

      id = R.id.rl_jian1;
      RelativeLayout rlJian1 = ViewBindings.findChildViewById(rootView, id);
      if (rlJian1 == null) {
        break missingId;
      }

      id = R.id.rl_sound;
      RelativeLayout rlSound = ViewBindings.findChildViewById(rootView, id);
      if (rlSound == null) {
        break missingId;
      }

      id = R.id.spring_progress_guitar_view;
      // Same cast rule again, here to VerticalSeekBar.
      VerticalSeekBar springProgressGuitarView = ViewBindings.findChildViewById(rootView, id);
      if (springProgressGuitarView == null) {
        break missingId;
      }

      id = R.id.tv_meter;
      TextView tvMeter = ViewBindings.findChildViewById(rootView, id);
      if (tvMeter == null) {
        break missingId;
      }

      id = R.id.tv_metronome_bpm;
      TextView tvMetronomeBpm = ViewBindings.findChildViewById(rootView, id);
      if (tvMetronomeBpm == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout. The
      // argument order must match the constructor's parameter order.
      return new ActivityMetronomeBinding((LinearLayout) rootView, ivPlay, ivSound, llContainer,
          llLeft, llMetronomer, llRight, metAView, metronomeSeekbar, rlJia1, rlJian1, rlSound,
          springProgressGuitarView, tvMeter, tvMetronomeBpm);
    }
    // id still holds the lookup that returned null, and getResourceName resolves it to the full
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_loop layout to typed fields: inflate builds the view tree from that layout
 * and hands its root to bind, which looks up twenty-one child views by id and stores them in one
 * immutable instance. Every child view is required, so bind either returns a fully populated
 * binding or throws on the first id it cannot find. The root must be a LinearLayout, and getRoot
 * hands that same view back to the caller to attach or display.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.view.HeaderViewBgWhiteBack;

public final class FragmentLoopBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reached through getRoot; typed LinearLayout because
   * bind casts the root view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and non-null once the constructor finishes, because bind
   * passes only views it has found, so callers can use them without null checks.
   */
  @NonNull
  public final ImageView ivLoopMenu;

  @NonNull
  public final ImageView ivLoopPlay;

  @NonNull
  public final ImageView ivRecordFinish;

  @NonNull
  public final ImageView ivRecordStart;

  @NonNull
  public final LinearLayout llLoopClear;

  @NonNull
  public final LinearLayout llLoopMenu;

  @NonNull
  public final LinearLayout llLoopPlay;

  @NonNull
  public final HeaderViewBgWhiteBack loopHeadView;

  @NonNull
  public final ProgressBar loopProgress;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioGroup rgDrum;

  @NonNull
  public final RelativeLayout rlRecord;

  @NonNull
  public final SeekBar sbBpm;

  @NonNull
  public final SeekBar sbDrumVolume;

  @NonNull
  public final SeekBar sbLoopVolume;

  @NonNull
  public final TextView tvBpm;

  @NonNull
  public final TextView tvDrumVolume;

  @NonNull
  public final TextView tvLoopVolume;

  @NonNull
  public final ShapeTextView tvNowPosition;

  /**
   * Private, so instances come only from bind, which is what backs the non-null fields. bind
   * passes arguments by position, so adding a view means changing this parameter list, the
   * assignments below and that call together.
   */
  private FragmentLoopBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLoopMenu,
      @NonNull ImageView ivLoopPlay, @NonNull ImageView ivRecordFinish,
      @NonNull ImageView ivRecordStart, @NonNull LinearLayout llLoopClear,
      @NonNull LinearLayout llLoopMenu, @NonNull LinearLayout llLoopPlay,
      @NonNull HeaderViewBgWhiteBack loopHeadView, @NonNull ProgressBar loopProgress,
      @NonNull RadioButton rb1, @NonNull RadioButton rb2, @NonNull RadioButton rb3,
      @NonNull RadioGroup rgDrum, @NonNull RelativeLayout rlRecord, @NonNull SeekBar sbBpm,
      @NonNull SeekBar sbDrumVolume, @NonNull SeekBar sbLoopVolume, @NonNull TextView tvBpm,
      @NonNull TextView tvDrumVolume, @NonNull TextView tvLoopVolume,
      @NonNull ShapeTextView tvNowPosition) {
    this.rootView = rootView;
    this.ivLoopMenu = ivLoopMenu;
    this.ivLoopPlay = ivLoopPlay;
    this.ivRecordFinish = ivRecordFinish;
    this.ivRecordStart = ivRecordStart;
    this.llLoopClear = llLoopClear;
    this.llLoopMenu = llLoopMenu;
    this.llLoopPlay = llLoopPlay;
    this.loopHeadView = loopHeadView;
    this.loopProgress = loopProgress;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rgDrum = rgDrum;
    this.rlRecord = rlRecord;
    this.sbBpm = sbBpm;
    this.sbDrumVolume = sbDrumVolume;
    this.sbLoopVolume = sbLoopVolume;
    this.tvBpm = tvBpm;
    this.tvDrumVolume = tvDrumVolume;
    this.tvLoopVolume = tvLoopVolume;
    this.tvNowPosition = tvNowPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received.
    return rootView;
  }

  @NonNull
  public static FragmentLoopBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached and the root's layout params are not resolved against
    // any container; the caller adds getRoot() to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the returned view is the layout's
    // own root rather than the parent, which is what bind needs; a non-null parent still supplies
    // the root's layout params.
    View root = inflater.inflate(R.layout.fragment_loop, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout holding these ids, not only one from
   * inflate. Example: if tv_bpm alone is missing, the first 17 lookups succeed, id is left at
   * R.id.tv_bpm, and the break skips the return and reaches the throw.
   */
  @NonNull
  public static FragmentLoopBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the first missing one can be reported.
    int id;
    // Labeled block: each failed lookup breaks out of it, skipping the return, so control falls to
    // the code after the block that reports id. Lookups run in a fixed order, so when several
    // views are missing only the first in that order is named.
    missingId: {
      id = R.id.iv_loop_menu;
      // findChildViewById returns null when the id is absent, and the result is cast to the
      // local's type on assignment, so a view of a different class under this id throws
      // ClassCastException instead.
      ImageView ivLoopMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivLoopMenu == null) {
        break missingId;
      }

      id = R.id.iv_loop_play;
      ImageView ivLoopPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivLoopPlay == null) {
        break missingId;
      }

      id = R.id.iv_record_finish;
      ImageView ivRecordFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordFinish == null) {
        break missingId;
      }

      id = R.id.iv_record_start;
      ImageView ivRecordStart = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordStart == null) {
        break missingId;
      }

      id = R.id.ll_loop_clear;
      LinearLayout llLoopClear = ViewBindings.findChildViewById(rootView, id);
      if (llLoopClear == null) {
        break missingId;
      }

      id = R.id.ll_loop_menu;
      LinearLayout llLoopMenu = ViewBindings.findChildViewById(rootView, id);
      if (llLoopMenu == null) {
        break missingId;
      }

      id = R.id.ll_loop_play;
      LinearLayout llLoopPlay = ViewBindings.findChildViewById(rootView, id);
      if (llLoopPlay == null) {
        break missingId;
      }

      id = R.id.loop_head_view;
      HeaderViewBgWhiteBack loopHeadView = ViewBindings.findChildViewById(rootView, id);
      if (loopHeadView == null) {
        break missingId;
      }

      id = R.id.loop_progress;
      ProgressBar loopProgress = ViewBindings.findChildViewById(rootView, id);
      if (loopProgress == null) {
        break missingId;
      }

      id = R.id.rb_1;
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb_2;
      RadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb_3;
      RadioButton rb3 = ViewBindings.findChildViewById(rootView, id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.rg_drum;
      RadioGroup rgDrum = ViewBindings.findChildViewById(rootView, id);
      if (rgDrum == null) {
        break missingId;
      }

      id = R.id.rl_record;
      RelativeLayout rlRecord = ViewBindings.findChildViewById(rootView, id);
      if (rlRecord == null) {
        break missingId;
      }

      id = R.id.sb_bpm;
      SeekBar sbBpm = ViewBindings.findChildViewById(rootView, id);
      if (sbBpm == null) {
        break missingId;
      }

      id = R.id.sb_drum_volume;
      SeekBar sbDrumVolume = ViewBindings.findChildViewById(rootView, id);
      if (sbDrumVolume == null) {
        break missingId;
      }

      id = R.id.sb_loop_volume;
      SeekBar sbLoopVolume = ViewBindings.findChildViewById(rootView, id);
      if (sbLoopVolume == null) {
        break missingId;
      }

      id = R.id.tv_bpm;
      TextView tvBpm = ViewBindings.findChildViewById(rootView, id);
      if (tvBpm == null) {
        break missingId;
      }

      id = R.id.tv_drum_volume;
      TextView tvDrumVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvDrumVolume == null) {
        break missingId;
      }

      id = R.id.tv_loop_volume;
      TextView tvLoopVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvLoopVolume == null) {
        break missingId;
      }

      id = R.id.tv_now_position;
      ShapeTextView tvNowPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvNowPosition == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentLoopBinding((LinearLayout) rootView, ivLoopMenu, ivLoopPlay,
          ivRecordFinish, ivRecordStart, llLoopClear, llLoopMenu, llLoopPlay, loopHeadView,
          loopProgress, rb1, rb2, rb3, rgDrum, rlRecord, sbBpm, sbDrumVolume, sbLoopVolume, tvBpm,
          tvDrumVolume, tvLoopVolume, tvNowPosition);
    }
    // The name comes in full "package:type/entry" form. For example, if rb_2 is the first missing
    // view, the name is "com.dalnolix.adouble:id/rb_2".
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object is created on this path, so callers never receive a partly filled
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_music_play layout: a LinearLayout root with an AutoPollRecyclerView, three
 * ImageViews, the ll_botton LinearLayout, a HeaderViewBgWhiteBack header, a SeekBar and a
 * TextView. Either inflate overload creates the tree and hands its root to bind; bind can also
 * wrap a tree inflated elsewhere. bind checks the eight views one by one in a fixed order and
 * creates the binding only when all are present. Otherwise it throws a NullPointerException that
 * names the first id it could not find.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.adouble.R;
import com.dalnolix.adouble.view.AutoPollRecyclerView;
import com.dalnolix.adouble.view.HeaderViewBgWhiteBack;

/**
 * Binding for R.layout.activity_music_play.
 */
public final class ActivityMusicPlayBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoPollRecyclerView autoRecyclerview;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final LinearLayout llBotton;

  @NonNull
  public final HeaderViewBgWhiteBack musicPuHeadView;

  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final TextView tvSpeed;

  /**
   * Reached only from bind after every lookup succeeded, so all eight public fields are non-null.
   */
  private ActivityMusicPlayBinding(@NonNull LinearLayout rootView,
      @NonNull AutoPollRecyclerView autoRecyclerview, @NonNull ImageView ivMute,
      @NonNull ImageView ivStart, @NonNull ImageView ivStop, @NonNull LinearLayout llBotton,
      @NonNull HeaderViewBgWhiteBack musicPuHeadView, @NonNull SeekBar sbProgress,
      @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.autoRecyclerview = autoRecyclerview;
    this.ivMute = ivMute;
    this.ivStart = ivStart;
    this.ivStop = ivStop;
    this.llBotton = llBotton;
    this.musicPuHeadView = musicPuHeadView;
    this.sbProgress = sbProgress;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root, which bind needs. Attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.activity_music_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicPlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups stop at the first null. Example: if iv_stop (fourth) and tv_speed (eighth) are
      // both missing, only iv_stop is reported, and the last four lookups never run.
      id = R.id.auto_recyclerview;
      // The generic lookup result is cast to AutoPollRecyclerView on assignment. A view of another
      // class under this id throws ClassCastException instead of breaking.
      AutoPollRecyclerView autoRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (autoRecyclerview == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.iv_stop;
      ImageView ivStop = ViewBindings.findChildViewById(rootView, id);
      if (ivStop == null) {
        break missingId;
      }

      id = R.id.ll_botton;
      LinearLayout llBotton = ViewBindings.findChildViewById(rootView, id);
      if (llBotton == null) {
        break missingId;
      }

      id = R.id.music_pu_head_view;
      HeaderViewBgWhiteBack musicPuHeadView = ViewBindings.findChildViewById(rootView, id);
      if (musicPuHeadView == null) {
        break missingId;
      }

      id = R.id.sb_progress;
      // A null here means no view with id sb_progress exists under the root. That case breaks,
      // whereas a view of the wrong class fails at the cast instead.
      SeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityMusicPlayBinding((LinearLayout) rootView, autoRecyclerview, ivMute,
          ivStart, ivStop, llBotton, musicPuHeadView, sbProgress, tvSpeed);
    }
    // id holds the id of the lookup that broke out of the block, resolved here to its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

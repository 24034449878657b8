/*
 * Holds typed references to the 33 child views of the activity_loop layout under a RelativeLayout
 * root. Besides plain layouts, images and texts, these include a loading indicator, a header view,
 * three kinds of seek bar, a RecyclerView and a SurfaceView. inflate builds the view tree and
 * passes it to bind. bind looks up every id in a fixed order and calls the private constructor
 * only when all were found, so no field is ever null. The first missing id ends the lookups with a
 * NullPointerException that names it.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.myseekbarlibrary.seekbar.CircleSeekBar;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.view.HeaderViewBgWhiteBack;
import com.dalnolix.adouble.view.LoopSeekBar;
import com.dalnolix.adouble.view.VerticalSeekBar;
import com.wang.avi.AVLoadingIndicatorView;

public final class ActivityLoopBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as RelativeLayout so callers
   * need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView aviLoading;

  @NonNull
  public final ScrollView baseline;

  @NonNull
  public final ImageView bmpImg;

  @NonNull
  public final CircleSeekBar csbTest;

  @NonNull
  public final HeaderViewBgWhiteBack headLoopView;

  @NonNull
  public final ImageView ivLoopCycle;

  @NonNull
  public final ImageView ivLoopPlay;

  @NonNull
  public final ImageView ivRecordFinish;

  @NonNull
  public final ImageView ivRecordStart;

  /**
   * leftView and springProgressGuitarView share the VerticalSeekBar type but are separate views,
   * found under left_view and spring_progress_guitar_view.
   */
  @NonNull
  public final VerticalSeekBar leftView;

  @NonNull
  public final LinearLayout llBang;

  @NonNull
  public final LinearLayout llCountdown;

  @NonNull
  public final LinearLayout llDrumGroup;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llLoopClear;

  @NonNull
  public final LinearLayout llLoopCycle;

  @NonNull
  public final LinearLayout llLoopPlay;

  /**
   * Declared as RelativeLayout while the other ll fields are LinearLayouts; the declared type must
   * match the class used in the layout, because bind casts the lookup result to it.
   */
  @NonNull
  public final RelativeLayout llLoopRecord;

  @NonNull
  public final LinearLayout llLoopStop;

  @NonNull
  public final LinearLayout llStyle;

  @NonNull
  public final LoopSeekBar loopSeekbar;

  /**
   * Found under R.id.recycler_view, the same id constant that ActivityMessageBinding uses; ids are
   * shared across the app, but each binding searches only below its own root, so neither picks up
   * the other's list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final VerticalSeekBar springProgressGuitarView;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvCountTime;

  @NonNull
  public final TextView tvDrumGroup;

  @NonNull
  public final TextView tvLoopBpm;

  @NonNull
  public final TextView tvStyle;

  @NonNull
  public final TextView tvStyleValue;

  /**
   * Takes the views in the same order as the fields are declared; only bind calls it, after every
   * lookup has returned a view.
   */
  private ActivityLoopBinding(@NonNull RelativeLayout rootView,
      @NonNull AVLoadingIndicatorView aviLoading, @NonNull ScrollView baseline,
      @NonNull ImageView bmpImg, @NonNull CircleSeekBar csbTest,
      @NonNull HeaderViewBgWhiteBack headLoopView, @NonNull ImageView ivLoopCycle,
      @NonNull ImageView ivLoopPlay, @NonNull ImageView ivRecordFinish,
      @NonNull ImageView ivRecordStart, @NonNull VerticalSeekBar leftView, @NonNull LinearLayout llBang,
      @NonNull LinearLayout llCountdown, @NonNull LinearLayout llDrumGroup,
      @NonNull LinearLayout llLoading, @NonNull LinearLayout llLoopClear,
      @NonNull LinearLayout llLoopCycle, @NonNull LinearLayout llLoopPlay,
      @NonNull RelativeLayout llLoopRecord, @NonNull LinearLayout llLoopStop,
      @NonNull LinearLayout llStyle, @NonNull LoopSeekBar loopSeekbar,
      @NonNull RecyclerView recyclerView, @NonNull VerticalSeekBar springProgressGuitarView,
      @NonNull SurfaceView surfaceView, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tvCountTime,
      @NonNull TextView tvDrumGroup, @NonNull TextView tvLoopBpm, @NonNull TextView tvStyle,
      @NonNull TextView tvStyleValue) {
    this.rootView = rootView;
    this.aviLoading = aviLoading;
    this.baseline = baseline;
    this.bmpImg = bmpImg;
    this.csbTest = csbTest;
    this.headLoopView = headLoopView;
    this.ivLoopCycle = ivLoopCycle;
    this.ivLoopPlay = ivLoopPlay;
    this.ivRecordFinish = ivRecordFinish;
    this.ivRecordStart = ivRecordStart;
    this.leftView = leftView;
    this.llBang = llBang;
    this.llCountdown = llCountdown;
    this.llDrumGroup = llDrumGroup;
    this.llLoading = llLoading;
    this.llLoopClear = llLoopClear;
    this.llLoopCycle = llLoopCycle;
    this.llLoopPlay = llLoopPlay;
    this.llLoopRecord = llLoopRecord;
    this.llLoopStop = llLoopStop;
    this.llStyle = llStyle;
    this.loopSeekbar = loopSeekbar;
    this.recyclerView = recyclerView;
    this.springProgressGuitarView = springProgressGuitarView;
    this.surfaceView = surfaceView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvCountTime = tvCountTime;
    this.tvDrumGroup = tvDrumGroup;
    this.tvLoopBpm = tvLoopBpm;
    this.tvStyle = tvStyle;
    this.tvStyleValue = tvStyleValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only lends layout parameters; the addView below does
    // the attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_loop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The 33 lookups run top to bottom and stop at the first failure; if everything up to
    // ll_loop_record is found but ll_loop_stop is absent, id is left at R.id.ll_loop_stop and the
    // later ids are never checked.
    missingId: {
      id = R.id.avi_loading;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment;
      // a view of another class under avi_loading throws ClassCastException instead of the
      // missing-view exception.
      AVLoadingIndicatorView aviLoading = ViewBindings.findChildViewById(rootView, id);
      if (aviLoading == null) {
        break missingId;
      }

      id = R.id.baseline;
      ScrollView baseline = ViewBindings.findChildViewById(rootView, id);
      if (baseline == null) {
        break missingId;
      }

      id = R.id.bmp_img;
      ImageView bmpImg = ViewBindings.findChildViewById(rootView, id);
      if (bmpImg == null) {
        break missingId;
      }

      id = R.id.csb_test;
      // CircleSeekBar comes from a separate seek bar library, while LoopSeekBar and
      // VerticalSeekBar are app classes; all three are found the same way and differ only in the
      // type the result is cast to.
      CircleSeekBar csbTest = ViewBindings.findChildViewById(rootView, id);
      if (csbTest == null) {
        break missingId;
      }

      id = R.id.head_loop_view;
      HeaderViewBgWhiteBack headLoopView = ViewBindings.findChildViewById(rootView, id);
      if (headLoopView == null) {
        break missingId;
      }

      id = R.id.iv_loop_cycle;
      ImageView ivLoopCycle = ViewBindings.findChildViewById(rootView, id);
      if (ivLoopCycle == null) {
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

      id = R.id.left_view;
      VerticalSeekBar leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.ll_bang;
      LinearLayout llBang = ViewBindings.findChildViewById(rootView, id);
      if (llBang == null) {
        break missingId;
      }

      id = R.id.ll_countdown;
      LinearLayout llCountdown = ViewBindings.findChildViewById(rootView, id);
      if (llCountdown == null) {
        break missingId;
      }

      id = R.id.ll_drum_group;
      LinearLayout llDrumGroup = ViewBindings.findChildViewById(rootView, id);
      if (llDrumGroup == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.ll_loop_clear;
      LinearLayout llLoopClear = ViewBindings.findChildViewById(rootView, id);
      if (llLoopClear == null) {
        break missingId;
      }

      id = R.id.ll_loop_cycle;
      LinearLayout llLoopCycle = ViewBindings.findChildViewById(rootView, id);
      if (llLoopCycle == null) {
        break missingId;
      }

      id = R.id.ll_loop_play;
      LinearLayout llLoopPlay = ViewBindings.findChildViewById(rootView, id);
      if (llLoopPlay == null) {
        break missingId;
      }

      id = R.id.ll_loop_record;
      // Cast to RelativeLayout here, so a LinearLayout under ll_loop_record would fail with
      // ClassCastException even though the id is present.
      RelativeLayout llLoopRecord = ViewBindings.findChildViewById(rootView, id);
      if (llLoopRecord == null) {
        break missingId;
      }

      id = R.id.ll_loop_stop;
      LinearLayout llLoopStop = ViewBindings.findChildViewById(rootView, id);
      if (llLoopStop == null) {
        break missingId;
      }

      id = R.id.ll_style;
      LinearLayout llStyle = ViewBindings.findChildViewById(rootView, id);
      if (llStyle == null) {
        break missingId;
      }

      id = R.id.loop_seekbar;
      LoopSeekBar loopSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (loopSeekbar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spring_progress_guitar_view;
      VerticalSeekBar springProgressGuitarView = ViewBindings.findChildViewById(rootView, id);
      if (springProgressGuitarView == null) {
        break missingId;
      }

      id = R.id.surface_view;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_count_time;
      TextView tvCountTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTime == null) {
        break missingId;
      }

      id = R.id.tv_drum_group;
      TextView tvDrumGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvDrumGroup == null) {
        break missingId;
      }

      id = R.id.tv_loop_bpm;
      TextView tvLoopBpm = ViewBindings.findChildViewById(rootView, id);
      if (tvLoopBpm == null) {
        break missingId;
      }

      // The id carries a trailing underscore, tv_style_, while the field name has none; the layout
      // must keep that exact id for this lookup to compile and succeed.
      id = R.id.tv_style_;
      TextView tvStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle == null) {
        break missingId;
      }

      id = R.id.tv_style_value;
      TextView tvStyleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleValue == null) {
        break missingId;
      }

      // The root cast runs only after all 33 children were found and throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivityLoopBinding((RelativeLayout) rootView, aviLoading, baseline, bmpImg,
          csbTest, headLoopView, ivLoopCycle, ivLoopPlay, ivRecordFinish, ivRecordStart, leftView,
          llBang, llCountdown, llDrumGroup, llLoading, llLoopClear, llLoopCycle, llLoopPlay,
          llLoopRecord, llLoopStop, llStyle, loopSeekbar, recyclerView, springProgressGuitarView,
          surfaceView, tv1, tv2, tv3, tv4, tvCountTime, tvDrumGroup, tvLoopBpm, tvStyle,
          tvStyleValue);
    }
    // Gives a name such as package:id/ll_loop_stop for the id left by the failed lookup, so the
    // message points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

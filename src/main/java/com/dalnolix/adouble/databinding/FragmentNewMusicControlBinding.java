/*
 * Gives typed access to 18 children of the fragment_new_music_control layout, one of which is kept
 * as a nested binding rather than a raw view. inflate builds the tree detached, optionally appends
 * it to parent, then calls bind, which looks each id up below the root in a fixed order and stops
 * at the first one not found. On success every field is set once through the private constructor;
 * on failure bind throws a NullPointerException naming the missing id. The community_view child is
 * passed to ViewChartHomeHeaderBinding.bind during the lookups, before the ids after it are
 * checked.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import androidx.viewpager.widget.ViewPager;

import com.example.myseekbarlibrary.seekbar.CircleRainowSeekBar;
import com.hjq.shape.view.ShapeTextView;
import com.dalnolix.adouble.R;

public final class FragmentNewMusicControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCustomEq;

  /**
   * Holds the result of ViewChartHomeHeaderBinding.bind on the community_view child, so that
   * child's own views are reached through this object rather than through a View field.
   */
  @NonNull
  public final ViewChartHomeHeaderBinding communityView;

  @NonNull
  public final RelativeLayout effecterContainer;

  @NonNull
  public final ImageView ivHomeSound;

  @NonNull
  public final ImageView ivPower;

  @NonNull
  public final LinearLayout llDrum;

  @NonNull
  public final LinearLayout llEffects;

  @NonNull
  public final LinearLayout llInitEle;

  @NonNull
  public final LinearLayout llLoop;

  @NonNull
  public final LinearLayout llMetronome;

  @NonNull
  public final LinearLayout llTopLine;

  @NonNull
  public final LinearLayout llTruner;

  @NonNull
  public final RecyclerView rvMusicType;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final ShapeTextView tvStage;

  @NonNull
  public final ViewPager viewpager;

  @NonNull
  public final CircleRainowSeekBar volumeSeekBar;

  private FragmentNewMusicControlBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCustomEq, @NonNull ViewChartHomeHeaderBinding communityView,
      @NonNull RelativeLayout effecterContainer, @NonNull ImageView ivHomeSound,
      @NonNull ImageView ivPower, @NonNull LinearLayout llDrum, @NonNull LinearLayout llEffects,
      @NonNull LinearLayout llInitEle, @NonNull LinearLayout llLoop,
      @NonNull LinearLayout llMetronome, @NonNull LinearLayout llTopLine,
      @NonNull LinearLayout llTruner, @NonNull RecyclerView rvMusicType,
      @NonNull ScrollView scrollView, @NonNull TextView tvPower, @NonNull ShapeTextView tvStage,
      @NonNull ViewPager viewpager, @NonNull CircleRainowSeekBar volumeSeekBar) {
    this.rootView = rootView;
    this.btnCustomEq = btnCustomEq;
    this.communityView = communityView;
    this.effecterContainer = effecterContainer;
    this.ivHomeSound = ivHomeSound;
    this.ivPower = ivPower;
    this.llDrum = llDrum;
    this.llEffects = llEffects;
    this.llInitEle = llInitEle;
    this.llLoop = llLoop;
    this.llMetronome = llMetronome;
    this.llTopLine = llTopLine;
    this.llTruner = llTruner;
    this.rvMusicType = rvMusicType;
    this.scrollView = scrollView;
    this.tvPower = tvPower;
    this.tvStage = tvStage;
    this.viewpager = viewpager;
    this.volumeSeekBar = volumeSeekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewMusicControlBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller gets a detached root and must add it to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewMusicControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attachment; parent, when non-null, is only used so the inflater can
    // create layout params for the root. If attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_new_music_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so a missing view throws with root already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentNewMusicControlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_custom_eq;
      Button btnCustomEq = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomEq == null) {
        break missingId;
      }

      id = R.id.community_view;
      // Held as a plain View because it is never stored directly; only the binding built from it
      // is.
      View communityView = ViewBindings.findChildViewById(rootView, id);
      if (communityView == null) {
        break missingId;
      }
      // Runs as soon as community_view is found, before effecter_container and later ids are
      // looked up, so its outcome comes first in the failure order.
      ViewChartHomeHeaderBinding binding_communityView = ViewChartHomeHeaderBinding.bind(communityView);

      id = R.id.effecter_container;
      RelativeLayout effecterContainer = ViewBindings.findChildViewById(rootView, id);
      if (effecterContainer == null) {
        break missingId;
      }

      id = R.id.iv_home_sound;
      ImageView ivHomeSound = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeSound == null) {
        break missingId;
      }

      id = R.id.iv_power;
      ImageView ivPower = ViewBindings.findChildViewById(rootView, id);
      if (ivPower == null) {
        break missingId;
      }

      id = R.id.ll_drum;
      LinearLayout llDrum = ViewBindings.findChildViewById(rootView, id);
      if (llDrum == null) {
        break missingId;
      }

      id = R.id.ll_effects;
      LinearLayout llEffects = ViewBindings.findChildViewById(rootView, id);
      if (llEffects == null) {
        break missingId;
      }

      id = R.id.ll_init_ele;
      LinearLayout llInitEle = ViewBindings.findChildViewById(rootView, id);
      if (llInitEle == null) {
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

      id = R.id.ll_top_line;
      LinearLayout llTopLine = ViewBindings.findChildViewById(rootView, id);
      if (llTopLine == null) {
        break missingId;
      }

      id = R.id.ll_truner;
      LinearLayout llTruner = ViewBindings.findChildViewById(rootView, id);
      if (llTruner == null) {
        break missingId;
      }

      id = R.id.rv_music_type;
      RecyclerView rvMusicType = ViewBindings.findChildViewById(rootView, id);
      if (rvMusicType == null) {
        break missingId;
      }

      // This id is camel-case but still sits at this point in the check order, between
      // rv_music_type and tv_power; with both rv_music_type and scrollView absent, only
      // rv_music_type is reported.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_power;
      TextView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.tv_stage;
      ShapeTextView tvStage = ViewBindings.findChildViewById(rootView, id);
      if (tvStage == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.volume_seek_bar;
      CircleRainowSeekBar volumeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekBar == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after every child is found, so a wrong root
      // type surfaces as ClassCastException, not the missing-view message.
      return new FragmentNewMusicControlBinding((LinearLayout) rootView, btnCustomEq,
          binding_communityView, effecterContainer, ivHomeSound, ivPower, llDrum, llEffects,
          llInitEle, llLoop, llMetronome, llTopLine, llTruner, rvMusicType, scrollView, tvPower,
          tvStage, viewpager, volumeSeekBar);
    }
    // id is the failed lookup. If only volume_seek_bar is absent, the message ends in
    // "com.dalnolix.adouble:id/volume_seek_bar".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers handling a missing view must catch NullPointerException; the text is the fixed
    // prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

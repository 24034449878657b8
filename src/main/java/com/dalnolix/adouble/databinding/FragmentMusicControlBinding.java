/*
 * Gives typed access to the views of the fragment_music_control layout, so callers do not look
 * each one up by id. Both inflate overloads inflate the layout and pass its root to bind. bind
 * finds every required child in a fixed order and turns the community_view child into a nested
 * ViewChartHomeHeaderBinding. It then hands all the references to the private constructor, which
 * stores them in final fields. One instance therefore belongs to one inflated view tree, and a new
 * tree needs a new binding.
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
import com.dalnolix.adouble.view.VerticalSeekBar;

/**
 * Implements ViewBinding so shared code can reach the root view through getRoot. The constructor
 * is private, so instances come only from inflate or bind.
 */
public final class FragmentMusicControlBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with the narrower LinearLayout type. bind casts the
   * root to this type, so the layout's root element must be a LinearLayout or bind throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCustomEq;

  /**
   * Holds a nested binding object rather than a View, so the included layout's children are
   * reached through this field's own members.
   */
  @NonNull
  public final ViewChartHomeHeaderBinding communityView;

  @NonNull
  public final CircleRainowSeekBar csbTest;

  @NonNull
  public final ShapeTextView effecter;

  @NonNull
  public final RelativeLayout effecterContainer;

  @NonNull
  public final RelativeLayout eqRemoveBar;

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
  public final TextView micLabel;

  @NonNull
  public final TextView pickupLabel;

  @NonNull
  public final ImageView removeBg;

  @NonNull
  public final ImageView removeIcon;

  @NonNull
  public final RecyclerView rvCustomMusicType;

  @NonNull
  public final RecyclerView rvMusicType;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final VerticalSeekBar springProgressGuitarView;

  @NonNull
  public final VerticalSeekBar springVoiceProgressView;

  @NonNull
  public final ShapeTextView tvStage;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Does no null checks of its own. It relies on bind having already rejected every missing view
   * before it is called.
   */
  private FragmentMusicControlBinding(@NonNull LinearLayout rootView, @NonNull Button btnCustomEq,
      @NonNull ViewChartHomeHeaderBinding communityView, @NonNull CircleRainowSeekBar csbTest,
      @NonNull ShapeTextView effecter, @NonNull RelativeLayout effecterContainer,
      @NonNull RelativeLayout eqRemoveBar, @NonNull ImageView ivHomeSound,
      @NonNull ImageView ivPower, @NonNull LinearLayout llDrum, @NonNull LinearLayout llEffects,
      @NonNull LinearLayout llInitEle, @NonNull LinearLayout llLoop,
      @NonNull LinearLayout llMetronome, @NonNull LinearLayout llTopLine,
      @NonNull LinearLayout llTruner, @NonNull TextView micLabel, @NonNull TextView pickupLabel,
      @NonNull ImageView removeBg, @NonNull ImageView removeIcon,
      @NonNull RecyclerView rvCustomMusicType, @NonNull RecyclerView rvMusicType,
      @NonNull ScrollView scrollView, @NonNull VerticalSeekBar springProgressGuitarView,
      @NonNull VerticalSeekBar springVoiceProgressView, @NonNull ShapeTextView tvStage,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.btnCustomEq = btnCustomEq;
    this.communityView = communityView;
    this.csbTest = csbTest;
    this.effecter = effecter;
    this.effecterContainer = effecterContainer;
    this.eqRemoveBar = eqRemoveBar;
    this.ivHomeSound = ivHomeSound;
    this.ivPower = ivPower;
    this.llDrum = llDrum;
    this.llEffects = llEffects;
    this.llInitEle = llInitEle;
    this.llLoop = llLoop;
    this.llMetronome = llMetronome;
    this.llTopLine = llTopLine;
    this.llTruner = llTruner;
    this.micLabel = micLabel;
    this.pickupLabel = pickupLabel;
    this.removeBg = removeBg;
    this.removeIcon = removeIcon;
    this.rvCustomMusicType = rvCustomMusicType;
    this.rvMusicType = rvMusicType;
    this.scrollView = scrollView;
    this.springProgressGuitarView = springProgressGuitarView;
    this.springVoiceProgressView = springVoiceProgressView;
    this.tvStage = tvStage;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance that bind received, whether or not it was attached to a
    // parent.
    return rootView;
  }

  @NonNull
  public static FragmentMusicControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not attached
    // anywhere; the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here. When LayoutInflater attaches, it returns the parent instead of the
    // inflated root, and bind needs the root itself. The parent still supplies layout params, and
    // attaching happens as a separate step below.
    View root = inflater.inflate(R.layout.fragment_music_control, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicControlBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // Each failed lookup leaves the labeled block with one break and skips the constructor. id
    // still holds the value set just before that lookup, so the exception names the first absent
    // child. For example, if btn_custom_eq is found but community_view is not, id is
    // R.id.community_view when the break runs, and that is the name reported.
    missingId: {
      id = R.id.btn_custom_eq;
      // ViewBindings.findChildViewById searches beneath rootView rather than matching rootView
      // itself. A null result means no descendant has this id, which ends the binding attempt.
      Button btnCustomEq = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomEq == null) {
        break missingId;
      }

      id = R.id.community_view;
      View communityView = ViewBindings.findChildViewById(rootView, id);
      if (communityView == null) {
        break missingId;
      }
      // The included layout's root is passed to its own binding class at this point in the order,
      // before the remaining lookups. The constructor stores the resulting binding, not the raw
      // view.
      ViewChartHomeHeaderBinding binding_communityView = ViewChartHomeHeaderBinding.bind(communityView);

      id = R.id.csb_test;
      CircleRainowSeekBar csbTest = ViewBindings.findChildViewById(rootView, id);
      if (csbTest == null) {
        break missingId;
      }

      id = R.id.effecter;
      ShapeTextView effecter = ViewBindings.findChildViewById(rootView, id);
      if (effecter == null) {
        break missingId;
      }

      id = R.id.effecter_container;
      RelativeLayout effecterContainer = ViewBindings.findChildViewById(rootView, id);
      if (effecterContainer == null) {
        break missingId;
      }

      id = R.id.eq_remove_bar;
      RelativeLayout eqRemoveBar = ViewBindings.findChildViewById(rootView, id);
      if (eqRemoveBar == null) {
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

      id = R.id.mic_label;
      TextView micLabel = ViewBindings.findChildViewById(rootView, id);
      if (micLabel == null) {
        break missingId;
      }

      id = R.id.pickup_label;
      TextView pickupLabel = ViewBindings.findChildViewById(rootView, id);
      if (pickupLabel == null) {
        break missingId;
      }

      id = R.id.remove_bg;
      ImageView removeBg = ViewBindings.findChildViewById(rootView, id);
      if (removeBg == null) {
        break missingId;
      }

      id = R.id.remove_icon;
      ImageView removeIcon = ViewBindings.findChildViewById(rootView, id);
      if (removeIcon == null) {
        break missingId;
      }

      id = R.id.rv_custom_music_type;
      RecyclerView rvCustomMusicType = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomMusicType == null) {
        break missingId;
      }

      id = R.id.rv_music_type;
      RecyclerView rvMusicType = ViewBindings.findChildViewById(rootView, id);
      if (rvMusicType == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The two VerticalSeekBar lookups are typed by the field, so a view of a different class
      // under these ids fails at assignment rather than being reported as missing.
      id = R.id.spring_progress_guitar_view;
      VerticalSeekBar springProgressGuitarView = ViewBindings.findChildViewById(rootView, id);
      if (springProgressGuitarView == null) {
        break missingId;
      }

      id = R.id.spring_voice_progress_view;
      VerticalSeekBar springVoiceProgressView = ViewBindings.findChildViewById(rootView, id);
      if (springVoiceProgressView == null) {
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

      // Arguments follow the constructor's parameter order, which matches the field order. Adding
      // a view means changing the fields, the constructor, a lookup step and this call together.
      return new FragmentMusicControlBinding((LinearLayout) rootView, btnCustomEq,
          binding_communityView, csbTest, effecter, effecterContainer, eqRemoveBar, ivHomeSound,
          ivPower, llDrum, llEffects, llInitEle, llLoop, llMetronome, llTopLine, llTruner, micLabel,
          pickupLabel, removeBg, removeIcon, rvCustomMusicType, rvMusicType, scrollView,
          springProgressGuitarView, springVoiceProgressView, tvStage, viewpager);
    }
    // getResourceName returns the full package:type/entry form, for example
    // "com.dalnolix.adouble:id/iv_power" when the iv_power view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled as a NullPointerException and no partly filled binding is returned, so
    // a caller that wants to recover from a missing view must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

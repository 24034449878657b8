/*
 * Binds the activity_play_midi layout: a LinearLayout root with two ImageViews, four RadioButtons
 * and their RadioGroup, five RecyclerViews and a ShapeTextView save button. Callers use either
 * inflate overload, or bind on an existing tree. Every path goes through bind, which looks up all
 * thirteen views by id in a fixed order. bind returns a binding only if every lookup finds a view.
 * Otherwise it throws a NullPointerException naming the first id that came back null.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.adouble.R;
import com.hjq.shape.view.ShapeTextView;

/**
 * Binding for R.layout.activity_play_midi.
 */
public final class ActivityPlayMidiBinding implements ViewBinding {
  /**
   * Stored as LinearLayout because bind casts the root to that type; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RadioButton rb24;

  @NonNull
  public final RadioButton rb34;

  @NonNull
  public final RadioButton rb44;

  @NonNull
  public final RadioButton rb68;

  @NonNull
  public final RadioGroup rgStyle;

  @NonNull
  public final RecyclerView rvDrum;

  @NonNull
  public final RecyclerView rvDrumList;

  @NonNull
  public final RecyclerView rvDrumPosition;

  @NonNull
  public final RecyclerView rvStyle;

  @NonNull
  public final RecyclerView rvStyleList;

  @NonNull
  public final ShapeTextView tvSave;

  /**
   * Only bind calls this, once all thirteen views were found, so every public field is non-null.
   */
  private ActivityPlayMidiBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivClear, @NonNull RadioButton rb24, @NonNull RadioButton rb34,
      @NonNull RadioButton rb44, @NonNull RadioButton rb68, @NonNull RadioGroup rgStyle,
      @NonNull RecyclerView rvDrum, @NonNull RecyclerView rvDrumList,
      @NonNull RecyclerView rvDrumPosition, @NonNull RecyclerView rvStyle,
      @NonNull RecyclerView rvStyleList, @NonNull ShapeTextView tvSave) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.rb24 = rb24;
    this.rb34 = rb34;
    this.rb44 = rb44;
    this.rb68 = rb68;
    this.rgStyle = rgStyle;
    this.rvDrum = rvDrum;
    this.rvDrumList = rvDrumList;
    this.rvDrumPosition = rvDrumPosition;
    this.rvStyle = rvStyle;
    this.rvStyleList = rvStyleList;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayMidiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayMidiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so inflate returns the layout root that bind expects. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_play_midi, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayMidiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Thirteen lookups run in this order and the first null ends the block. Example: with rb_68
      // (sixth) and rv_style_list (twelfth) both missing, the message names rb_68, and the
      // remaining seven lookups are skipped.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.rb_24;
      RadioButton rb24 = ViewBindings.findChildViewById(rootView, id);
      if (rb24 == null) {
        break missingId;
      }

      id = R.id.rb_34;
      RadioButton rb34 = ViewBindings.findChildViewById(rootView, id);
      if (rb34 == null) {
        break missingId;
      }

      id = R.id.rb_44;
      RadioButton rb44 = ViewBindings.findChildViewById(rootView, id);
      if (rb44 == null) {
        break missingId;
      }

      id = R.id.rb_68;
      RadioButton rb68 = ViewBindings.findChildViewById(rootView, id);
      if (rb68 == null) {
        break missingId;
      }

      id = R.id.rg_style;
      // Every lookup searches from rootView, so the radio buttons above are found by their own ids
      // without going through rg_style.
      RadioGroup rgStyle = ViewBindings.findChildViewById(rootView, id);
      if (rgStyle == null) {
        break missingId;
      }

      id = R.id.rv_drum;
      RecyclerView rvDrum = ViewBindings.findChildViewById(rootView, id);
      if (rvDrum == null) {
        break missingId;
      }

      id = R.id.rv_drum_list;
      RecyclerView rvDrumList = ViewBindings.findChildViewById(rootView, id);
      if (rvDrumList == null) {
        break missingId;
      }

      id = R.id.rv_drum_position;
      RecyclerView rvDrumPosition = ViewBindings.findChildViewById(rootView, id);
      if (rvDrumPosition == null) {
        break missingId;
      }

      id = R.id.rv_style;
      RecyclerView rvStyle = ViewBindings.findChildViewById(rootView, id);
      if (rvStyle == null) {
        break missingId;
      }

      id = R.id.rv_style_list;
      RecyclerView rvStyleList = ViewBindings.findChildViewById(rootView, id);
      if (rvStyleList == null) {
        break missingId;
      }

      id = R.id.tv_save;
      ShapeTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      // Arguments follow the constructor's parameter order.
      return new ActivityPlayMidiBinding((LinearLayout) rootView, ivBack, ivClear, rb24, rb34, rb44,
          rb68, rgStyle, rvDrum, rvDrumList, rvDrumPosition, rvStyle, rvStyleList, tvSave);
    }
    // id still holds the failed lookup's id, resolved here to a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_new_loop layout to typed final fields. inflate builds the view
 * tree from the layout resource and passes its root to bind. bind looks up each of the twenty-one
 * child views by ID and creates the binding only if every one is found; otherwise it throws a
 * NullPointerException naming the first ID it could not find. getRoot returns the LinearLayout
 * root, and every field is set once in the private constructor and never changes.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.view.CustomCircleView;
import com.dalnolix.adouble.view.HeaderViewBgWhiteBack;

/**
 * Instances come only from bind, because the constructor is private, so each instance wraps one
 * inflated copy of the layout.
 */
public final class ActivityNewLoopBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot; its LinearLayout type relies on the cast
   * performed in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is non-null by construction, because bind calls the constructor only
   * after every lookup has returned a view.
   */
  @NonNull
  public final CustomCircleView customCircle;

  @NonNull
  public final HeaderViewBgWhiteBack headLoopView;

  @NonNull
  public final ImageView ivLoopState;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ShapeLinearLayout llBpmSet;

  @NonNull
  public final LinearLayout llDeleteLoop;

  @NonNull
  public final LinearLayout llDrumList;

  @NonNull
  public final LinearLayout llLoop;

  @NonNull
  public final ShapeLinearLayout llMidi;

  @NonNull
  public final LinearLayout llPause;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final LinearLayout llRecoverLoop;

  @NonNull
  public final LinearLayout llTurner;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvBpm;

  @NonNull
  public final TextView tvLoopNumber;

  @NonNull
  public final TextView tvNowBar;

  @NonNull
  public final ShapeTextView tvNowIndex;

  @NonNull
  public final TextView tvNowName;

  @NonNull
  public final TextView tvSubtract;

  /**
   * Stores the already-resolved views without further checks. The argument order must match the
   * call in bind: many parameters share the LinearLayout or TextView type, so a swapped pair would
   * still compile and bind the wrong view.
   */
  private ActivityNewLoopBinding(@NonNull LinearLayout rootView,
      @NonNull CustomCircleView customCircle, @NonNull HeaderViewBgWhiteBack headLoopView,
      @NonNull ImageView ivLoopState, @NonNull ImageView ivRecord,
      @NonNull ShapeLinearLayout llBpmSet, @NonNull LinearLayout llDeleteLoop,
      @NonNull LinearLayout llDrumList, @NonNull LinearLayout llLoop,
      @NonNull ShapeLinearLayout llMidi, @NonNull LinearLayout llPause, @NonNull LinearLayout llPlay,
      @NonNull LinearLayout llRecord, @NonNull LinearLayout llRecoverLoop,
      @NonNull LinearLayout llTurner, @NonNull TextView tvAdd, @NonNull TextView tvBpm,
      @NonNull TextView tvLoopNumber, @NonNull TextView tvNowBar,
      @NonNull ShapeTextView tvNowIndex, @NonNull TextView tvNowName,
      @NonNull TextView tvSubtract) {
    this.rootView = rootView;
    this.customCircle = customCircle;
    this.headLoopView = headLoopView;
    this.ivLoopState = ivLoopState;
    this.ivRecord = ivRecord;
    this.llBpmSet = llBpmSet;
    this.llDeleteLoop = llDeleteLoop;
    this.llDrumList = llDrumList;
    this.llLoop = llLoop;
    this.llMidi = llMidi;
    this.llPause = llPause;
    this.llPlay = llPlay;
    this.llRecord = llRecord;
    this.llRecoverLoop = llRecoverLoop;
    this.llTurner = llTurner;
    this.tvAdd = tvAdd;
    this.tvBpm = tvBpm;
    this.tvLoopNumber = tvLoopNumber;
    this.tvNowBar = tvNowBar;
    this.tvNowIndex = tvNowIndex;
    this.tvNowName = tvNowName;
    this.tvSubtract = tvSubtract;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes are not turned into LayoutParams until the
   * root is added to a container.
   */
  @NonNull
  public static ActivityNewLoopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewLoopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root rather than
    // parent; attaching is done by hand below so bind still receives that root.
    View root = inflater.inflate(R.layout.activity_new_loop, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent the addView call
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must contain every ID checked below and must be a LinearLayout. A different root type
   * fails with a ClassCastException, but only after all lookups have succeeded.
   */
  @NonNull
  public static ActivityNewLoopBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it still holds the ID that
      // failed; lookups after the failing one are skipped, so only the first missing view is
      // reported.
      id = R.id.custom_circle;
      CustomCircleView customCircle = ViewBindings.findChildViewById(rootView, id);
      if (customCircle == null) {
        break missingId;
      }

      id = R.id.head_loop_view;
      HeaderViewBgWhiteBack headLoopView = ViewBindings.findChildViewById(rootView, id);
      if (headLoopView == null) {
        break missingId;
      }

      id = R.id.iv_loop_state;
      ImageView ivLoopState = ViewBindings.findChildViewById(rootView, id);
      if (ivLoopState == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.ll_bpm_set;
      ShapeLinearLayout llBpmSet = ViewBindings.findChildViewById(rootView, id);
      if (llBpmSet == null) {
        break missingId;
      }

      id = R.id.ll_delete_loop;
      LinearLayout llDeleteLoop = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteLoop == null) {
        break missingId;
      }

      id = R.id.ll_drum_list;
      LinearLayout llDrumList = ViewBindings.findChildViewById(rootView, id);
      if (llDrumList == null) {
        break missingId;
      }

      id = R.id.ll_loop;
      LinearLayout llLoop = ViewBindings.findChildViewById(rootView, id);
      if (llLoop == null) {
        break missingId;
      }

      id = R.id.ll_midi;
      ShapeLinearLayout llMidi = ViewBindings.findChildViewById(rootView, id);
      if (llMidi == null) {
        break missingId;
      }

      id = R.id.ll_pause;
      LinearLayout llPause = ViewBindings.findChildViewById(rootView, id);
      if (llPause == null) {
        break missingId;
      }

      id = R.id.ll_play;
      LinearLayout llPlay = ViewBindings.findChildViewById(rootView, id);
      if (llPlay == null) {
        break missingId;
      }

      id = R.id.ll_record;
      LinearLayout llRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.ll_recover_loop;
      LinearLayout llRecoverLoop = ViewBindings.findChildViewById(rootView, id);
      if (llRecoverLoop == null) {
        break missingId;
      }

      id = R.id.ll_turner;
      LinearLayout llTurner = ViewBindings.findChildViewById(rootView, id);
      if (llTurner == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_bpm;
      TextView tvBpm = ViewBindings.findChildViewById(rootView, id);
      if (tvBpm == null) {
        break missingId;
      }

      id = R.id.tv_loop_number;
      TextView tvLoopNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLoopNumber == null) {
        break missingId;
      }

      id = R.id.tv_now_bar;
      TextView tvNowBar = ViewBindings.findChildViewById(rootView, id);
      if (tvNowBar == null) {
        break missingId;
      }

      id = R.id.tv_now_index;
      ShapeTextView tvNowIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvNowIndex == null) {
        break missingId;
      }

      id = R.id.tv_now_name;
      TextView tvNowName = ViewBindings.findChildViewById(rootView, id);
      if (tvNowName == null) {
        break missingId;
      }

      id = R.id.tv_subtract;
      TextView tvSubtract = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtract == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the cast here is where a
      // non-LinearLayout root would fail.
      return new ActivityNewLoopBinding((LinearLayout) rootView, customCircle, headLoopView,
          ivLoopState, ivRecord, llBpmSet, llDeleteLoop, llDrumList, llLoop, llMidi, llPause,
          llPlay, llRecord, llRecoverLoop, llTurner, tvAdd, tvBpm, tvLoopNumber, tvNowBar,
          tvNowIndex, tvNowName, tvSubtract);
    }
    // Example: if iv_record is absent, the block breaks with id equal to R.id.iv_record, and
    // getResourceName returns a name of the form package:id/iv_record, so the message is "Missing
    // required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the eighteen required child views of the activity_new_effector layout,
 * whose root is a LinearLayout. The inflate overloads inflate that layout and pass its root to
 * bind. bind looks up every id in turn and leaves through a labelled break on the first one it
 * cannot find. If every lookup succeeds, it calls the private constructor, which only stores the
 * references. Callers then read the public final fields directly, and getRoot gives them the root
 * to set as content or add to a container.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.dalnolix.adouble.R;

/**
 * Fields never change after construction, and every one points into the tree that getRoot returns.
 */
public final class ActivityNewEffectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView customBack;

  @NonNull
  public final LinearLayout customEdit;

  /**
   * Only the FrameLayout container is held; the binding keeps no reference to any fragment placed
   * inside it.
   */
  @NonNull
  public final FrameLayout customFragment;

  @NonNull
  public final RecyclerView customRecycle;

  @NonNull
  public final LinearLayout customReset;

  @NonNull
  public final LinearLayout customSave;

  @NonNull
  public final LinearLayout customUpload;

  @NonNull
  public final LinearLayout customVolume;

  @NonNull
  public final RelativeLayout eqRemoveBar;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView qiehuan;

  @NonNull
  public final ImageView removeBg;

  @NonNull
  public final ImageView removeIcon;

  /**
   * spIv and tvIndex are declared as the shape library's ShapeImageView and ShapeTextView, so the
   * layout must use those classes under sp_iv and tv_index, not plain ImageView or TextView.
   */
  @NonNull
  public final ShapeImageView spIv;

  @NonNull
  public final LinearLayout spLl;

  @NonNull
  public final ShapeTextView tvIndex;

  @NonNull
  public final TextView tvMyMusic;

  @NonNull
  public final TextView tvTitleName;

  private ActivityNewEffectorBinding(@NonNull LinearLayout rootView, @NonNull ImageView customBack,
      @NonNull LinearLayout customEdit, @NonNull FrameLayout customFragment,
      @NonNull RecyclerView customRecycle, @NonNull LinearLayout customReset,
      @NonNull LinearLayout customSave, @NonNull LinearLayout customUpload,
      @NonNull LinearLayout customVolume, @NonNull RelativeLayout eqRemoveBar,
      @NonNull LinearLayout llTitle, @NonNull TextView qiehuan, @NonNull ImageView removeBg,
      @NonNull ImageView removeIcon, @NonNull ShapeImageView spIv, @NonNull LinearLayout spLl,
      @NonNull ShapeTextView tvIndex, @NonNull TextView tvMyMusic, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.customBack = customBack;
    this.customEdit = customEdit;
    this.customFragment = customFragment;
    this.customRecycle = customRecycle;
    this.customReset = customReset;
    this.customSave = customSave;
    this.customUpload = customUpload;
    this.customVolume = customVolume;
    this.eqRemoveBar = eqRemoveBar;
    this.llTitle = llTitle;
    this.qiehuan = qiehuan;
    this.removeBg = removeBg;
    this.removeIcon = removeIcon;
    this.spIv = spIv;
    this.spLl = spLl;
    this.tvIndex = tvIndex;
    this.tvMyMusic = tvMyMusic;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to bind, which is the same object the caller inflated or
    // supplied.
    return rootView;
  }

  @NonNull
  public static ActivityNewEffectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching; the root's layout_ attributes are
    // then not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewEffectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps inflation the same
    // whether or not attaching is wanted. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_new_effector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewEffectorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.custom_back;
      // The lookup searches rootView's descendants. Its result is cast to ImageView at this
      // assignment, so a view of another class under custom_back throws ClassCastException rather
      // than taking the break.
      ImageView customBack = ViewBindings.findChildViewById(rootView, id);
      if (customBack == null) {
        break missingId;
      }

      id = R.id.custom_edit;
      LinearLayout customEdit = ViewBindings.findChildViewById(rootView, id);
      if (customEdit == null) {
        break missingId;
      }

      id = R.id.custom_fragment;
      FrameLayout customFragment = ViewBindings.findChildViewById(rootView, id);
      if (customFragment == null) {
        break missingId;
      }

      id = R.id.custom_recycle;
      RecyclerView customRecycle = ViewBindings.findChildViewById(rootView, id);
      if (customRecycle == null) {
        break missingId;
      }

      id = R.id.custom_reset;
      LinearLayout customReset = ViewBindings.findChildViewById(rootView, id);
      if (customReset == null) {
        break missingId;
      }

      id = R.id.custom_save;
      LinearLayout customSave = ViewBindings.findChildViewById(rootView, id);
      if (customSave == null) {
        break missingId;
      }

      id = R.id.custom_upload;
      LinearLayout customUpload = ViewBindings.findChildViewById(rootView, id);
      if (customUpload == null) {
        break missingId;
      }

      id = R.id.custom_volume;
      LinearLayout customVolume = ViewBindings.findChildViewById(rootView, id);
      if (customVolume == null) {
        break missingId;
      }

      id = R.id.eq_remove_bar;
      RelativeLayout eqRemoveBar = ViewBindings.findChildViewById(rootView, id);
      if (eqRemoveBar == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.qiehuan;
      TextView qiehuan = ViewBindings.findChildViewById(rootView, id);
      if (qiehuan == null) {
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

      id = R.id.sp_iv;
      // The same cast rule applies here: a plain ImageView under sp_iv fails at this assignment,
      // not at the null check.
      ShapeImageView spIv = ViewBindings.findChildViewById(rootView, id);
      if (spIv == null) {
        break missingId;
      }

      id = R.id.sp_ll;
      LinearLayout spLl = ViewBindings.findChildViewById(rootView, id);
      if (spLl == null) {
        break missingId;
      }

      id = R.id.tv_index;
      // tv_index must be a ShapeTextView; a plain TextView with this id fails the cast at this
      // assignment.
      ShapeTextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_my_music;
      TextView tvMyMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvMyMusic == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // Runs only after all eighteen checks pass. The cast then requires the layout's root to be a
      // LinearLayout.
      return new ActivityNewEffectorBinding((LinearLayout) rootView, customBack, customEdit,
          customFragment, customRecycle, customReset, customSave, customUpload, customVolume,
          eqRemoveBar, llTitle, qiehuan, removeBg, removeIcon, spIv, spLl, tvIndex, tvMyMusic,
          tvTitleName);
    }
    // Built from the id left by the failed check. getResourceName gives "package:type/entry", for
    // example "com.dalnolix.adouble:id/sp_ll".
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout missing only remove_icon passes the first twelve checks and fails at the
    // thirteenth, so the message ends in id/remove_icon, and sp_iv and the ids after it are never
    // looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

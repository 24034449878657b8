/*
 * Binds the window_looper_popup layout to typed references for five LinearLayout containers and
 * eighteen TextView children. inflate builds the tree from the layout resource, bind resolves each
 * of the twenty-three ids in turn inside the root, and the private constructor stores the results
 * in final fields alongside the LinearLayout root. Any missing id aborts bind with a
 * NullPointerException naming the first one absent, so an instance exists only when the layout
 * carries every view. The binding keeps no state beyond these references, which stay fixed once
 * built.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.adouble.R;

public final class WindowLooperPopupBinding implements ViewBinding {
  /**
   * Same object as the View passed to bind, cast to LinearLayout; returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once by the constructor and is never null. Its name is the layout id
   * with underscores dropped and the following letters upper-cased, as in ll_increase to
   * llIncrease.
   */
  @NonNull
  public final LinearLayout accent;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final LinearLayout llIncrease;

  @NonNull
  public final LinearLayout llReduce;

  @NonNull
  public final LinearLayout tapo;

  @NonNull
  public final TextView tvA3;

  @NonNull
  public final TextView tvAGuitar;

  @NonNull
  public final TextView tvAGuitarB;

  @NonNull
  public final TextView tvAccent;

  @NonNull
  public final TextView tvB3;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvFillA1;

  @NonNull
  public final TextView tvFillB2;

  @NonNull
  public final TextView tvFillsA2;

  @NonNull
  public final TextView tvFillsB2;

  @NonNull
  public final TextView tvMoveDoor;

  @NonNull
  public final TextView tvMoveDoorB;

  @NonNull
  public final TextView tvPostlude;

  @NonNull
  public final TextView tvPrelude;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTapo;

  @NonNull
  public final TextView tvValue;

  /**
   * Private: bind is the only path to an instance, and it passes in views it has already checked.
   */
  private WindowLooperPopupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout accent,
      @NonNull LinearLayout empty, @NonNull LinearLayout llIncrease, @NonNull LinearLayout llReduce,
      @NonNull LinearLayout tapo, @NonNull TextView tvA3, @NonNull TextView tvAGuitar,
      @NonNull TextView tvAGuitarB, @NonNull TextView tvAccent, @NonNull TextView tvB3,
      @NonNull TextView tvCancel, @NonNull TextView tvEmpty, @NonNull TextView tvFillA1,
      @NonNull TextView tvFillB2, @NonNull TextView tvFillsA2, @NonNull TextView tvFillsB2,
      @NonNull TextView tvMoveDoor, @NonNull TextView tvMoveDoorB, @NonNull TextView tvPostlude,
      @NonNull TextView tvPrelude, @NonNull TextView tvSure, @NonNull TextView tvTapo,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.accent = accent;
    this.empty = empty;
    this.llIncrease = llIncrease;
    this.llReduce = llReduce;
    this.tapo = tapo;
    this.tvA3 = tvA3;
    this.tvAGuitar = tvAGuitar;
    this.tvAGuitarB = tvAGuitarB;
    this.tvAccent = tvAccent;
    this.tvB3 = tvB3;
    this.tvCancel = tvCancel;
    this.tvEmpty = tvEmpty;
    this.tvFillA1 = tvFillA1;
    this.tvFillB2 = tvFillB2;
    this.tvFillsA2 = tvFillsA2;
    this.tvFillsB2 = tvFillsB2;
    this.tvMoveDoor = tvMoveDoor;
    this.tvMoveDoorB = tvMoveDoorB;
    this.tvPostlude = tvPostlude;
    this.tvPrelude = tvPrelude;
    this.tvSure = tvSure;
    this.tvTapo = tvTapo;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowLooperPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the root then lacks LayoutParams until
    // it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowLooperPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because inflating with attach set would return the parent
    // rather than the new root, and bind must receive the root. Giving the parent still lets the
    // inflater build LayoutParams for the root from its layout_ attributes.
    View root = inflater.inflate(R.layout.window_looper_popup, parent, false);
    if (attachToParent) {
      // Throws when attachToParent is true but parent is null, so callers must pass a parent
      // whenever they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowLooperPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // The twenty-three lookups run in the order below, and that order decides what a failure
    // reports. With tv_cancel and tv_value both missing, id is R.id.tv_cancel at the break.
    missingId: {
      id = R.id.accent;
      LinearLayout accent = ViewBindings.findChildViewById(rootView, id);
      if (accent == null) {
        break missingId;
      }

      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.ll_increase;
      LinearLayout llIncrease = ViewBindings.findChildViewById(rootView, id);
      if (llIncrease == null) {
        break missingId;
      }

      id = R.id.ll_reduce;
      LinearLayout llReduce = ViewBindings.findChildViewById(rootView, id);
      if (llReduce == null) {
        break missingId;
      }

      id = R.id.tapo;
      LinearLayout tapo = ViewBindings.findChildViewById(rootView, id);
      if (tapo == null) {
        break missingId;
      }

      id = R.id.tv_a3;
      TextView tvA3 = ViewBindings.findChildViewById(rootView, id);
      if (tvA3 == null) {
        break missingId;
      }

      id = R.id.tv_a_guitar;
      TextView tvAGuitar = ViewBindings.findChildViewById(rootView, id);
      if (tvAGuitar == null) {
        break missingId;
      }

      id = R.id.tv_a_guitar_b;
      TextView tvAGuitarB = ViewBindings.findChildViewById(rootView, id);
      if (tvAGuitarB == null) {
        break missingId;
      }

      id = R.id.tv_accent;
      TextView tvAccent = ViewBindings.findChildViewById(rootView, id);
      if (tvAccent == null) {
        break missingId;
      }

      id = R.id.tv_b3;
      TextView tvB3 = ViewBindings.findChildViewById(rootView, id);
      if (tvB3 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_fill_a1;
      TextView tvFillA1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFillA1 == null) {
        break missingId;
      }

      // Ids are matched exactly as spelled in the layout, including the upper-case letter in this
      // id and the next two, while tv_fill_a1 above is all lower case. Renaming one in the layout
      // means renaming it here.
      id = R.id.tv_fill_B2;
      TextView tvFillB2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFillB2 == null) {
        break missingId;
      }

      id = R.id.tv_fills_A2;
      TextView tvFillsA2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFillsA2 == null) {
        break missingId;
      }

      id = R.id.tv_fills_B2;
      TextView tvFillsB2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFillsB2 == null) {
        break missingId;
      }

      id = R.id.tv_move_door;
      TextView tvMoveDoor = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveDoor == null) {
        break missingId;
      }

      id = R.id.tv_move_door_b;
      TextView tvMoveDoorB = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveDoorB == null) {
        break missingId;
      }

      id = R.id.tv_postlude;
      TextView tvPostlude = ViewBindings.findChildViewById(rootView, id);
      if (tvPostlude == null) {
        break missingId;
      }

      id = R.id.tv_prelude;
      TextView tvPrelude = ViewBindings.findChildViewById(rootView, id);
      if (tvPrelude == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_tapo;
      TextView tvTapo = ViewBindings.findChildViewById(rootView, id);
      if (tvTapo == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only once all twenty-three views were found; the cast requires the layout's root
      // to be a LinearLayout and throws ClassCastException otherwise.
      return new WindowLooperPopupBinding((LinearLayout) rootView, accent, empty, llIncrease,
          llReduce, tapo, tvA3, tvAGuitar, tvAGuitarB, tvAccent, tvB3, tvCancel, tvEmpty, tvFillA1,
          tvFillB2, tvFillsA2, tvFillsB2, tvMoveDoor, tvMoveDoorB, tvPostlude, tvPrelude, tvSure,
          tvTapo, tvValue);
    }
    // Turns the numeric id into its package:type/name form for the message, e.g.
    // com.dalnolix.adouble:id/tv_tapo.
    String missingId = rootView.getResources().getResourceName(id);
    // One missing view is enough to fail the whole bind; there is no partial binding with some
    // fields left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

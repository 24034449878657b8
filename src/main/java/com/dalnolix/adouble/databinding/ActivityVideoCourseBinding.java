/*
 * Binds the activity_video_course layout: a LinearLayout root with fourteen TextViews, G0Pro1
 * through G0Pro14, and four LinearLayouts, llEs1, llG0pro, llSk1 and llSmart. inflate builds the
 * view tree from the layout resource and hands the root to bind. bind resolves all eighteen
 * children by id and constructs the binding only if none is missing. The fields are public and
 * final, set once by the private constructor.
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

/**
 * Binding for R.layout.activity_video_course.
 */
public final class ActivityVideoCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The G0Pro fields are declared, looked up and passed in string order, so G0Pro10 through
   * G0Pro14 come right after G0Pro1 and before G0Pro2.
   */
  @NonNull
  public final TextView G0Pro1;

  @NonNull
  public final TextView G0Pro10;

  @NonNull
  public final TextView G0Pro11;

  @NonNull
  public final TextView G0Pro12;

  @NonNull
  public final TextView G0Pro13;

  @NonNull
  public final TextView G0Pro14;

  @NonNull
  public final TextView G0Pro2;

  @NonNull
  public final TextView G0Pro3;

  @NonNull
  public final TextView G0Pro4;

  @NonNull
  public final TextView G0Pro5;

  @NonNull
  public final TextView G0Pro6;

  @NonNull
  public final TextView G0Pro7;

  @NonNull
  public final TextView G0Pro8;

  @NonNull
  public final TextView G0Pro9;

  /**
   * These four LinearLayouts are children found by id, distinct from the LinearLayout root that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llEs1;

  @NonNull
  public final LinearLayout llG0pro;

  @NonNull
  public final LinearLayout llSk1;

  @NonNull
  public final LinearLayout llSmart;

  /**
   * All fourteen TextView parameters are adjacent and of one type, so a call with two of them
   * swapped would still compile. bind passes them in exactly this order.
   */
  private ActivityVideoCourseBinding(@NonNull LinearLayout rootView, @NonNull TextView G0Pro1,
      @NonNull TextView G0Pro10, @NonNull TextView G0Pro11, @NonNull TextView G0Pro12,
      @NonNull TextView G0Pro13, @NonNull TextView G0Pro14, @NonNull TextView G0Pro2,
      @NonNull TextView G0Pro3, @NonNull TextView G0Pro4, @NonNull TextView G0Pro5,
      @NonNull TextView G0Pro6, @NonNull TextView G0Pro7, @NonNull TextView G0Pro8,
      @NonNull TextView G0Pro9, @NonNull LinearLayout llEs1, @NonNull LinearLayout llG0pro,
      @NonNull LinearLayout llSk1, @NonNull LinearLayout llSmart) {
    this.rootView = rootView;
    this.G0Pro1 = G0Pro1;
    this.G0Pro10 = G0Pro10;
    this.G0Pro11 = G0Pro11;
    this.G0Pro12 = G0Pro12;
    this.G0Pro13 = G0Pro13;
    this.G0Pro14 = G0Pro14;
    this.G0Pro2 = G0Pro2;
    this.G0Pro3 = G0Pro3;
    this.G0Pro4 = G0Pro4;
    this.G0Pro5 = G0Pro5;
    this.G0Pro6 = G0Pro6;
    this.G0Pro7 = G0Pro7;
    this.G0Pro8 = G0Pro8;
    this.G0Pro9 = G0Pro9;
    this.llEs1 = llEs1;
    this.llG0pro = llG0pro;
    this.llSk1 = llSk1;
    this.llSmart = llSmart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the returned root stays detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's root instead of parent, and
    // bind receives the right view. A true attachToParent then adds that root by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_video_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCourseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks start with G0Pro1 and follow the field order. A missing G0Pro5, for example, is
      // reported only after G0Pro1, G0Pro10 through G0Pro14 and G0Pro2 through G0Pro4 were all
      // found.
      id = R.id.G0Pro1;
      TextView G0Pro1 = ViewBindings.findChildViewById(rootView, id);
      if (G0Pro1 == null) {
        break missingId;
      }

      id = R.id.G0Pro10;
      TextView G0Pro10 = ViewBindings.findChildViewById(rootView, id);
      if (G0Pro10 == null) {
        break missingId;
      }

      id = R.id.G0Pro11;
      TextView G0Pro11 = ViewBindings.findChildViewById(rootView, id);
      if (G0Pro11 == null) {
        break missingId;
      }

      id = R.id.G0Pro12;
      TextView G0Pro12 = ViewBindings.findChildViewById(rootView, id);
      if (G0Pro12 == null) {
        break missingId;
      }

      id = R.id.G0Pro13;
      TextView G0Pro13 = ViewBindings.findChildViewById(rootView, id);
      if (G0Pro13 == null) {
        break missingId;
      }

      id = R.id.G0Pro14;
      TextView G0Pro14 = ViewBindings.findChildViewById(rootView, id);
      if (G0Pro14 == null) {
        break missingId;
      }

      id = R.id.G0Pro2;
      TextView G0Pro2 = ViewBindings.findChildViewById(rootView, id);
      if (G0Pro2 == null) {
        break missingId;
      }

      id = R.id.G0Pro3;
      TextView G0Pro3 = ViewBindings.findChildViewById(rootView, id);
      if (G0Pro3 == null) {
        break missingId;
      }

      id = R.id.G0Pro4;
      TextView G0Pro4 = ViewBindings.findChildViewById(rootView, id);
      if (G0Pro4 == null) {
        break missingId;
      }

      id = R.id.G0Pro5;
      TextView G0Pro5 = ViewBindings.findChildViewById(rootView, id);
      if (G0Pro5 == null) {
        break missingId;
      }

      id = R.id.G0Pro6;
      TextView G0Pro6 = ViewBindings.findChildViewById(rootView, id);
      if (G0Pro6 == null) {
        break missingId;
      }

      id = R.id.G0Pro7;
      TextView G0Pro7 = ViewBindings.findChildViewById(rootView, id);
      if (G0Pro7 == null) {
        break missingId;
      }

      id = R.id.G0Pro8;
      TextView G0Pro8 = ViewBindings.findChildViewById(rootView, id);
      if (G0Pro8 == null) {
        break missingId;
      }

      id = R.id.G0Pro9;
      TextView G0Pro9 = ViewBindings.findChildViewById(rootView, id);
      if (G0Pro9 == null) {
        break missingId;
      }

      // The container lookups come after every TextView. When both a G0Pro TextView and a
      // container are absent, the TextView's id is the one reported.
      id = R.id.ll_es1;
      LinearLayout llEs1 = ViewBindings.findChildViewById(rootView, id);
      if (llEs1 == null) {
        break missingId;
      }

      id = R.id.ll_g0pro;
      LinearLayout llG0pro = ViewBindings.findChildViewById(rootView, id);
      if (llG0pro == null) {
        break missingId;
      }

      id = R.id.ll_sk1;
      LinearLayout llSk1 = ViewBindings.findChildViewById(rootView, id);
      if (llSk1 == null) {
        break missingId;
      }

      id = R.id.ll_smart;
      LinearLayout llSmart = ViewBindings.findChildViewById(rootView, id);
      if (llSmart == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, independent of the four LinearLayout
      // children checked above.
      return new ActivityVideoCourseBinding((LinearLayout) rootView, G0Pro1, G0Pro10, G0Pro11,
          G0Pro12, G0Pro13, G0Pro14, G0Pro2, G0Pro3, G0Pro4, G0Pro5, G0Pro6, G0Pro7, G0Pro8, G0Pro9,
          llEs1, llG0pro, llSk1, llSmart);
    }
    // Converts the id held at the break into its resource name, so the exception message
    // identifies which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

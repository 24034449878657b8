/*
 * Gives typed, non-null access to thirty-one child views of the activity_turner layout, among them
 * TextViews, ImageViews, nested LinearLayouts and several custom views. The inflate overloads
 * build the view tree detached and hand its root to bind. bind resolves each view by id, in
 * alphabetical order of the id names, and passes all of them with the root cast to LinearLayout to
 * the private constructor. If any single id is absent, bind throws a NullPointerException naming
 * the first missing one, so a returned binding never holds a null field.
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

import com.dalnolix.adouble.R;
import com.dalnolix.adouble.view.DhImageView;
import com.dalnolix.adouble.view.HeaderViewBgWhiteBack;
import com.dalnolix.adouble.view.SwitchButton;
import com.dalnolix.adouble.view.TiltView;

/**
 * Binding for R.layout.activity_turner.
 */
public final class ActivityTurnerBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the layout root to LinearLayout, so another root type
   * fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * aleft1 to aleft4 are four separate fields bound to ids aleft_1 to aleft_4; each field name
   * drops the underscores of its id.
   */
  @NonNull
  public final TextView aleft1;

  @NonNull
  public final TextView aleft2;

  @NonNull
  public final TextView aleft3;

  @NonNull
  public final TextView aleft4;

  /**
   * Typed as TiltView rather than a plain View, so the layout element with id bg_image must be a
   * TiltView.
   */
  @NonNull
  public final TiltView bgImage;

  /**
   * Bound to db_imageview and typed as DhImageView; the layout element must be of that class.
   */
  @NonNull
  public final DhImageView dbImageview;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivSsbg;

  /**
   * l3ButtonLayout, l4ButtonLayout and r3ButtonLayout map to l_3_button_layout, l_4_button_layout
   * and r_3_button_layout; the digits come from the ids.
   */
  @NonNull
  public final LinearLayout l3ButtonLayout;

  @NonNull
  public final LinearLayout l4ButtonLayout;

  /**
   * left1 to left3 and right1 to right3 are bound to left_1..left_3 and right_1..right_3; they are
   * distinct from the four aleft fields.
   */
  @NonNull
  public final TextView left1;

  @NonNull
  public final TextView left2;

  @NonNull
  public final TextView left3;

  /**
   * llGuitar, llSwitch and llTopSwitch are LinearLayout containers inside the root, each required
   * by bind.
   */
  @NonNull
  public final LinearLayout llGuitar;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final LinearLayout llTopSwitch;

  @NonNull
  public final LinearLayout r3ButtonLayout;

  @NonNull
  public final TextView right1;

  @NonNull
  public final TextView right2;

  @NonNull
  public final TextView right3;

  /**
   * sccView, sinfoView, sjView, snumberView and stypeView are all TextViews, bound to the ids of
   * the same names with underscores.
   */
  @NonNull
  public final TextView sccView;

  @NonNull
  public final TextView sinfoView;

  @NonNull
  public final TextView sjView;

  @NonNull
  public final TextView snumberView;

  @NonNull
  public final TextView stypeView;

  /**
   * Typed as the custom SwitchButton, so the element with id sw_vibration_page must be that class.
   */
  @NonNull
  public final SwitchButton swVibrationPage;

  /**
   * switchClose and switchOpen are two separate ImageViews, looked up as switch_close and
   * switch_open.
   */
  @NonNull
  public final ImageView switchClose;

  @NonNull
  public final ImageView switchOpen;

  /**
   * Header view for this layout, bound to tur_a_view.
   */
  @NonNull
  public final HeaderViewBgWhiteBack turAView;

  @NonNull
  public final TextView tvGuitar;

  @NonNull
  public final ImageView wmImageview;

  /**
   * Takes the root plus thirty-one views in the same order bind looks them up; being private, it
   * is reached only after every lookup succeeds.
   */
  private ActivityTurnerBinding(@NonNull LinearLayout rootView, @NonNull TextView aleft1,
      @NonNull TextView aleft2, @NonNull TextView aleft3, @NonNull TextView aleft4,
      @NonNull TiltView bgImage, @NonNull DhImageView dbImageview, @NonNull ImageView ivBg,
      @NonNull ImageView ivSsbg, @NonNull LinearLayout l3ButtonLayout,
      @NonNull LinearLayout l4ButtonLayout, @NonNull TextView left1, @NonNull TextView left2,
      @NonNull TextView left3, @NonNull LinearLayout llGuitar, @NonNull LinearLayout llSwitch,
      @NonNull LinearLayout llTopSwitch, @NonNull LinearLayout r3ButtonLayout,
      @NonNull TextView right1, @NonNull TextView right2, @NonNull TextView right3,
      @NonNull TextView sccView, @NonNull TextView sinfoView, @NonNull TextView sjView,
      @NonNull TextView snumberView, @NonNull TextView stypeView,
      @NonNull SwitchButton swVibrationPage, @NonNull ImageView switchClose,
      @NonNull ImageView switchOpen, @NonNull HeaderViewBgWhiteBack turAView,
      @NonNull TextView tvGuitar, @NonNull ImageView wmImageview) {
    this.rootView = rootView;
    this.aleft1 = aleft1;
    this.aleft2 = aleft2;
    this.aleft3 = aleft3;
    this.aleft4 = aleft4;
    this.bgImage = bgImage;
    this.dbImageview = dbImageview;
    this.ivBg = ivBg;
    this.ivSsbg = ivSsbg;
    this.l3ButtonLayout = l3ButtonLayout;
    this.l4ButtonLayout = l4ButtonLayout;
    this.left1 = left1;
    this.left2 = left2;
    this.left3 = left3;
    this.llGuitar = llGuitar;
    this.llSwitch = llSwitch;
    this.llTopSwitch = llTopSwitch;
    this.r3ButtonLayout = r3ButtonLayout;
    this.right1 = right1;
    this.right2 = right2;
    this.right3 = right3;
    this.sccView = sccView;
    this.sinfoView = sinfoView;
    this.sjView = sjView;
    this.snumberView = snumberView;
    this.stypeView = stypeView;
    this.swVibrationPage = swVibrationPage;
    this.switchClose = switchClose;
    this.switchOpen = switchOpen;
    this.turAView = turAView;
    this.tvGuitar = tvGuitar;
    this.wmImageview = wmImageview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTurnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTurnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so bind receives the layout root rather than the parent. A given
    // parent still lets the inflater create layout params for the root.
    View root = inflater.inflate(R.layout.activity_turner, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTurnerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups stop at the first failure and id keeps the failing value. For example, if
    // l_4_button_layout is missing, the nine views from aleft_1 through l_3_button_layout resolve,
    // none after it are searched, and the message names l_4_button_layout.
    missingId: {
      id = R.id.aleft_1;
      TextView aleft1 = ViewBindings.findChildViewById(rootView, id);
      if (aleft1 == null) {
        break missingId;
      }

      id = R.id.aleft_2;
      TextView aleft2 = ViewBindings.findChildViewById(rootView, id);
      if (aleft2 == null) {
        break missingId;
      }

      id = R.id.aleft_3;
      TextView aleft3 = ViewBindings.findChildViewById(rootView, id);
      if (aleft3 == null) {
        break missingId;
      }

      id = R.id.aleft_4;
      TextView aleft4 = ViewBindings.findChildViewById(rootView, id);
      if (aleft4 == null) {
        break missingId;
      }

      // The found view is assigned to a TiltView variable, so the element with this id must be a
      // TiltView or the assignment fails with a ClassCastException.
      id = R.id.bg_image;
      TiltView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.db_imageview;
      DhImageView dbImageview = ViewBindings.findChildViewById(rootView, id);
      if (dbImageview == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_ssbg;
      ImageView ivSsbg = ViewBindings.findChildViewById(rootView, id);
      if (ivSsbg == null) {
        break missingId;
      }

      id = R.id.l_3_button_layout;
      LinearLayout l3ButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (l3ButtonLayout == null) {
        break missingId;
      }

      id = R.id.l_4_button_layout;
      LinearLayout l4ButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (l4ButtonLayout == null) {
        break missingId;
      }

      id = R.id.left_1;
      TextView left1 = ViewBindings.findChildViewById(rootView, id);
      if (left1 == null) {
        break missingId;
      }

      id = R.id.left_2;
      TextView left2 = ViewBindings.findChildViewById(rootView, id);
      if (left2 == null) {
        break missingId;
      }

      id = R.id.left_3;
      TextView left3 = ViewBindings.findChildViewById(rootView, id);
      if (left3 == null) {
        break missingId;
      }

      // The three ll_ ids are looked up as LinearLayouts; containers of another type would fail
      // the same way.
      id = R.id.ll_guitar;
      LinearLayout llGuitar = ViewBindings.findChildViewById(rootView, id);
      if (llGuitar == null) {
        break missingId;
      }

      id = R.id.ll_switch;
      LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.ll_top_switch;
      LinearLayout llTopSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llTopSwitch == null) {
        break missingId;
      }

      id = R.id.r_3_button_layout;
      LinearLayout r3ButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (r3ButtonLayout == null) {
        break missingId;
      }

      id = R.id.right_1;
      TextView right1 = ViewBindings.findChildViewById(rootView, id);
      if (right1 == null) {
        break missingId;
      }

      id = R.id.right_2;
      TextView right2 = ViewBindings.findChildViewById(rootView, id);
      if (right2 == null) {
        break missingId;
      }

      id = R.id.right_3;
      TextView right3 = ViewBindings.findChildViewById(rootView, id);
      if (right3 == null) {
        break missingId;
      }

      id = R.id.scc_view;
      TextView sccView = ViewBindings.findChildViewById(rootView, id);
      if (sccView == null) {
        break missingId;
      }

      id = R.id.sinfo_view;
      TextView sinfoView = ViewBindings.findChildViewById(rootView, id);
      if (sinfoView == null) {
        break missingId;
      }

      id = R.id.sj_view;
      TextView sjView = ViewBindings.findChildViewById(rootView, id);
      if (sjView == null) {
        break missingId;
      }

      id = R.id.snumber_view;
      TextView snumberView = ViewBindings.findChildViewById(rootView, id);
      if (snumberView == null) {
        break missingId;
      }

      id = R.id.stype_view;
      TextView stypeView = ViewBindings.findChildViewById(rootView, id);
      if (stypeView == null) {
        break missingId;
      }

      // sw_vibration_page is checked before switch_close, because the underscore sorts before
      // letters in the id order.
      id = R.id.sw_vibration_page;
      SwitchButton swVibrationPage = ViewBindings.findChildViewById(rootView, id);
      if (swVibrationPage == null) {
        break missingId;
      }

      id = R.id.switch_close;
      ImageView switchClose = ViewBindings.findChildViewById(rootView, id);
      if (switchClose == null) {
        break missingId;
      }

      id = R.id.switch_open;
      ImageView switchOpen = ViewBindings.findChildViewById(rootView, id);
      if (switchOpen == null) {
        break missingId;
      }

      id = R.id.tur_a_view;
      HeaderViewBgWhiteBack turAView = ViewBindings.findChildViewById(rootView, id);
      if (turAView == null) {
        break missingId;
      }

      id = R.id.tv_guitar;
      TextView tvGuitar = ViewBindings.findChildViewById(rootView, id);
      if (tvGuitar == null) {
        break missingId;
      }

      id = R.id.wm_imageview;
      ImageView wmImageview = ViewBindings.findChildViewById(rootView, id);
      if (wmImageview == null) {
        break missingId;
      }

      // All thirty-one views are non-null here; argument order must match the constructor's
      // parameter list exactly, as many share the same type.
      return new ActivityTurnerBinding((LinearLayout) rootView, aleft1, aleft2, aleft3, aleft4,
          bgImage, dbImageview, ivBg, ivSsbg, l3ButtonLayout, l4ButtonLayout, left1, left2, left3,
          llGuitar, llSwitch, llTopSwitch, r3ButtonLayout, right1, right2, right3, sccView,
          sinfoView, sjView, snumberView, stypeView, swVibrationPage, switchClose, switchOpen,
          turAView, tvGuitar, wmImageview);
    }
    // Turns the id left by the failing lookup into its resource name, so even with thirty-one
    // candidates the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

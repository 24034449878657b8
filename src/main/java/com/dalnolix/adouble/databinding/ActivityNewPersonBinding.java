/*
 * Binds the views of the activity_new_person layout to typed fields so callers reach them without
 * their own findViewById calls. Control enters through inflate, which builds the view tree and
 * passes its root to bind, or directly through bind with a root that was already inflated. bind
 * looks up each required id beneath the root in a fixed order and stops at the first one that is
 * absent, reporting that id by name. Otherwise it hands every found view, and the root cast to
 * LinearLayout, to the private constructor. The resulting instance only holds final references and
 * keeps no other state.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.adouble.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances exist only through inflate or bind, because the constructor is private, so every
 * public field comes from a lookup that succeeded. The fields are public and final: callers read
 * them directly and cannot reassign them.
 */
public final class ActivityNewPersonBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot. bind casts the view it is given to
   * LinearLayout, so a layout whose top element is another type fails with ClassCastException at
   * that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * G0Pro1 to G0Pro14 are fourteen separate TextView fields. They are declared, passed and looked
   * up in string order of their names, so G0Pro10 to G0Pro14 come before G0Pro2.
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

  @NonNull
  public final ImageView bluthClose;

  @NonNull
  public final ImageView bluthImg;

  @NonNull
  public final TextView bluthName;

  @NonNull
  public final ImageView bluthReset;

  @NonNull
  public final TextView bluthVersion;

  @NonNull
  public final RelativeLayout connectionBlue;

  @NonNull
  public final RelativeLayout defaultBlue;

  @NonNull
  public final ImageView imageView2;

  /**
   * Typed as CircleImageView rather than ImageView, so the view under this id must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBluth;

  @NonNull
  public final ImageView ivLuange;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final RelativeLayout llCheckLanguage;

  @NonNull
  public final LinearLayout llG0pro;

  @NonNull
  public final LinearLayout llLogin;

  /**
   * Declared as ImageView, not LinearLayout, despite the ll prefix it shares with llG0pro and
   * llLogin; go by the type when using it.
   */
  @NonNull
  public final ImageView llMsg;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlAfterSales;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RelativeLayout rlG0pro;

  @NonNull
  public final RelativeLayout rlMessage;

  @NonNull
  public final RelativeLayout rlTutorial;

  /**
   * An ImageView, unlike the other rl-prefixed fields, which are all RelativeLayout.
   */
  @NonNull
  public final ImageView rlTutorialImg;

  @NonNull
  public final RelativeLayout rlUsingData;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvLanguge;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvPwdLogin;

  /**
   * Stores the views without checking them; bind passes only lookups that were non-null.
   * Parameters follow the same order as the argument list in bind. Many of them share the
   * TextView, ImageView or RelativeLayout type, so swapping two would still compile but bind a
   * field to the wrong view.
   */
  private ActivityNewPersonBinding(@NonNull LinearLayout rootView, @NonNull TextView G0Pro1,
      @NonNull TextView G0Pro10, @NonNull TextView G0Pro11, @NonNull TextView G0Pro12,
      @NonNull TextView G0Pro13, @NonNull TextView G0Pro14, @NonNull TextView G0Pro2,
      @NonNull TextView G0Pro3, @NonNull TextView G0Pro4, @NonNull TextView G0Pro5,
      @NonNull TextView G0Pro6, @NonNull TextView G0Pro7, @NonNull TextView G0Pro8,
      @NonNull TextView G0Pro9, @NonNull ImageView bluthClose, @NonNull ImageView bluthImg,
      @NonNull TextView bluthName, @NonNull ImageView bluthReset, @NonNull TextView bluthVersion,
      @NonNull RelativeLayout connectionBlue, @NonNull RelativeLayout defaultBlue,
      @NonNull ImageView imageView2, @NonNull CircleImageView ivAvatar, @NonNull ImageView ivBluth,
      @NonNull ImageView ivLuange, @NonNull ImageView ivSetting,
      @NonNull RelativeLayout llCheckLanguage, @NonNull LinearLayout llG0pro,
      @NonNull LinearLayout llLogin, @NonNull ImageView llMsg, @NonNull RelativeLayout rlAbout,
      @NonNull RelativeLayout rlAfterSales, @NonNull RelativeLayout rlFeedback,
      @NonNull RelativeLayout rlG0pro, @NonNull RelativeLayout rlMessage,
      @NonNull RelativeLayout rlTutorial, @NonNull ImageView rlTutorialImg,
      @NonNull RelativeLayout rlUsingData, @NonNull TextView textView3, @NonNull TextView textView8,
      @NonNull TextView tvLanguge, @NonNull TextView tvMsg, @NonNull TextView tvPwdLogin) {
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
    this.bluthClose = bluthClose;
    this.bluthImg = bluthImg;
    this.bluthName = bluthName;
    this.bluthReset = bluthReset;
    this.bluthVersion = bluthVersion;
    this.connectionBlue = connectionBlue;
    this.defaultBlue = defaultBlue;
    this.imageView2 = imageView2;
    this.ivAvatar = ivAvatar;
    this.ivBluth = ivBluth;
    this.ivLuange = ivLuange;
    this.ivSetting = ivSetting;
    this.llCheckLanguage = llCheckLanguage;
    this.llG0pro = llG0pro;
    this.llLogin = llLogin;
    this.llMsg = llMsg;
    this.rlAbout = rlAbout;
    this.rlAfterSales = rlAfterSales;
    this.rlFeedback = rlFeedback;
    this.rlG0pro = rlG0pro;
    this.rlMessage = rlMessage;
    this.rlTutorial = rlTutorial;
    this.rlTutorialImg = rlTutorialImg;
    this.rlUsingData = rlUsingData;
    this.textView3 = textView3;
    this.textView8 = textView8;
    this.tvLanguge = tvLanguge;
    this.tvMsg = tvMsg;
    this.tvPwdLogin = tvPwdLogin;
  }

  /**
   * Returns the same LinearLayout that was passed to bind. Narrowing the ViewBinding return type
   * to LinearLayout lets callers use it without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Without a parent the inflater cannot build layout
   * parameters for the root, so the root's layout_ attributes are not applied.
   */
  @NonNull
  public static ActivityNewPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build the root's layout parameters from the
    // parent, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_new_person, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly; a null parent throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing, the root is already inside
    // the parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any root, including one inflated elsewhere, as long as it is a LinearLayout and every
   * required id is found beneath it. A missing view is an error here, never a null field.
   */
  @NonNull
  public static ActivityNewPersonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives one exit for every failed lookup. A break skips the return and falls
    // through to the error code after the block, with id still holding the id that failed.
    missingId: {
      // id is assigned before each lookup, rather than passed inline, so that on a break it names
      // the view that was missing.
      id = R.id.G0Pro1;
      // findChildViewById is generic and returns the found view as the declared local type. If the
      // view under this id is of a different class, the assignment throws ClassCastException
      // instead of yielding null.
      TextView G0Pro1 = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in declaration order, so when several views are absent, only the first in this
      // order is reported.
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

      id = R.id.bluth_close;
      ImageView bluthClose = ViewBindings.findChildViewById(rootView, id);
      if (bluthClose == null) {
        break missingId;
      }

      id = R.id.bluth_img;
      ImageView bluthImg = ViewBindings.findChildViewById(rootView, id);
      if (bluthImg == null) {
        break missingId;
      }

      id = R.id.bluth_name;
      TextView bluthName = ViewBindings.findChildViewById(rootView, id);
      if (bluthName == null) {
        break missingId;
      }

      id = R.id.bluth_reset;
      ImageView bluthReset = ViewBindings.findChildViewById(rootView, id);
      if (bluthReset == null) {
        break missingId;
      }

      id = R.id.bluth_version;
      TextView bluthVersion = ViewBindings.findChildViewById(rootView, id);
      if (bluthVersion == null) {
        break missingId;
      }

      id = R.id.connection_blue;
      RelativeLayout connectionBlue = ViewBindings.findChildViewById(rootView, id);
      if (connectionBlue == null) {
        break missingId;
      }

      id = R.id.default_blue;
      RelativeLayout defaultBlue = ViewBindings.findChildViewById(rootView, id);
      if (defaultBlue == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // Here the target type is CircleImageView, so a plain ImageView under iv_avatar would make
      // this assignment throw ClassCastException.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bluth;
      ImageView ivBluth = ViewBindings.findChildViewById(rootView, id);
      if (ivBluth == null) {
        break missingId;
      }

      id = R.id.iv_luange;
      ImageView ivLuange = ViewBindings.findChildViewById(rootView, id);
      if (ivLuange == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ll_check_language;
      RelativeLayout llCheckLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llCheckLanguage == null) {
        break missingId;
      }

      id = R.id.ll_g0pro;
      LinearLayout llG0pro = ViewBindings.findChildViewById(rootView, id);
      if (llG0pro == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.ll_msg;
      ImageView llMsg = ViewBindings.findChildViewById(rootView, id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.rl_about;
      RelativeLayout rlAbout = ViewBindings.findChildViewById(rootView, id);
      if (rlAbout == null) {
        break missingId;
      }

      id = R.id.rl_after_sales;
      RelativeLayout rlAfterSales = ViewBindings.findChildViewById(rootView, id);
      if (rlAfterSales == null) {
        break missingId;
      }

      id = R.id.rl_feedback;
      RelativeLayout rlFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedback == null) {
        break missingId;
      }

      id = R.id.rl_g0pro;
      RelativeLayout rlG0pro = ViewBindings.findChildViewById(rootView, id);
      if (rlG0pro == null) {
        break missingId;
      }

      id = R.id.rl_message;
      RelativeLayout rlMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlMessage == null) {
        break missingId;
      }

      id = R.id.rl_tutorial;
      RelativeLayout rlTutorial = ViewBindings.findChildViewById(rootView, id);
      if (rlTutorial == null) {
        break missingId;
      }

      id = R.id.rl_tutorial_img;
      ImageView rlTutorialImg = ViewBindings.findChildViewById(rootView, id);
      if (rlTutorialImg == null) {
        break missingId;
      }

      id = R.id.rl_using_data;
      RelativeLayout rlUsingData = ViewBindings.findChildViewById(rootView, id);
      if (rlUsingData == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tv_languge;
      TextView tvLanguge = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguge == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_pwd_login;
      TextView tvPwdLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdLogin == null) {
        break missingId;
      }

      // Reached only when all 43 lookups succeeded. The cast of rootView comes last, so a missing
      // child is reported before a root of the wrong type.
      return new ActivityNewPersonBinding((LinearLayout) rootView, G0Pro1, G0Pro10, G0Pro11,
          G0Pro12, G0Pro13, G0Pro14, G0Pro2, G0Pro3, G0Pro4, G0Pro5, G0Pro6, G0Pro7, G0Pro8,
          G0Pro9, bluthClose, bluthImg, bluthName, bluthReset, bluthVersion, connectionBlue,
          defaultBlue, imageView2, ivAvatar, ivBluth, ivLuange, ivSetting, llCheckLanguage, llG0pro,
          llLogin, llMsg, rlAbout, rlAfterSales, rlFeedback, rlG0pro, rlMessage, rlTutorial,
          rlTutorialImg, rlUsingData, textView3, textView8, tvLanguge, tvMsg, tvPwdLogin);
    }
    // getResourceName turns the failed id into its full name of the form package:type/entry. For
    // example, if G0Pro1 and G0Pro10 are found but G0Pro11 is not, id holds the G0Pro11 id and the
    // message ends with id/G0Pro11.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a binding with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

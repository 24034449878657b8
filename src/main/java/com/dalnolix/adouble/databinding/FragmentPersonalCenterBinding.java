/*
 * Holds typed references to every required view of the personal-center fragment layout, so callers
 * use fields instead of repeated lookups. A caller either inflates the layout through one of the
 * inflate methods, which both end in bind, or passes an already inflated tree straight to bind.
 * bind looks up each child by id in a fixed order and builds an instance only when every lookup
 * succeeds; the first failed lookup throws, naming that view's resource. The private constructor
 * just stores the found views, so each field is set once and is non-null from then on.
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

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.dalnolix.adouble.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances can only come from bind, because the constructor is private; all fields are final, so
 * a binding never changes which views it points to.
 */
public final class FragmentPersonalCenterBinding implements ViewBinding {
  /**
   * The top-level view of the layout; bind casts the view it receives to LinearLayout, so a tree
   * whose root is another type fails with ClassCastException, and only after all child lookups
   * have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * G0Pro1 to G0Pro14 are separate TextView fields; here, in the constructor and in bind they
   * follow the string order of their names, so G0Pro10 to G0Pro14 sit between G0Pro1 and G0Pro2.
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

  /**
   * Typed as the shape library's ShapeRelativeLayout, not a plain RelativeLayout, so bind assigns
   * its lookup result straight to that class.
   */
  @NonNull
  public final ShapeRelativeLayout defaultBlue;

  @NonNull
  public final ImageView imageView2;

  /**
   * A CircleImageView from the hdodenhof library rather than a plain ImageView.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivLuange;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final RelativeLayout llCheckLanguage;

  /**
   * llG0pro here and rlG0pro further down are different views with different ids and types, a
   * LinearLayout and a RelativeLayout.
   */
  @NonNull
  public final LinearLayout llG0pro;

  @NonNull
  public final LinearLayout llLogin;

  /**
   * Declared as ImageView even though its name begins like the LinearLayout fields; bind assigns
   * the lookup result to ImageView, so the type, not the prefix, is what must match the layout.
   */
  @NonNull
  public final ImageView llMsg;

  @NonNull
  public final LinearLayout llUnSelect;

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
   * Takes the views bind has already found and checked for null. Many parameters share the
   * TextView type, so swapping two arguments in the call from bind would still compile and
   * silently bind the wrong views; that call must list its arguments in this same order.
   */
  private FragmentPersonalCenterBinding(@NonNull LinearLayout rootView, @NonNull TextView G0Pro1,
      @NonNull TextView G0Pro10, @NonNull TextView G0Pro11, @NonNull TextView G0Pro12,
      @NonNull TextView G0Pro13, @NonNull TextView G0Pro14, @NonNull TextView G0Pro2,
      @NonNull TextView G0Pro3, @NonNull TextView G0Pro4, @NonNull TextView G0Pro5,
      @NonNull TextView G0Pro6, @NonNull TextView G0Pro7, @NonNull TextView G0Pro8,
      @NonNull TextView G0Pro9, @NonNull ImageView bluthClose, @NonNull ImageView bluthImg,
      @NonNull TextView bluthName, @NonNull ImageView bluthReset, @NonNull TextView bluthVersion,
      @NonNull RelativeLayout connectionBlue, @NonNull ShapeRelativeLayout defaultBlue,
      @NonNull ImageView imageView2, @NonNull CircleImageView ivAvatar, @NonNull ImageView ivLuange,
      @NonNull ImageView ivSetting, @NonNull RelativeLayout llCheckLanguage,
      @NonNull LinearLayout llG0pro, @NonNull LinearLayout llLogin, @NonNull ImageView llMsg,
      @NonNull LinearLayout llUnSelect, @NonNull RelativeLayout rlAbout,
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
    this.ivLuange = ivLuange;
    this.ivSetting = ivSetting;
    this.llCheckLanguage = llCheckLanguage;
    this.llG0pro = llG0pro;
    this.llLogin = llLogin;
    this.llMsg = llMsg;
    this.llUnSelect = llUnSelect;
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
   * Returns the exact view that was passed to bind, already narrowed to LinearLayout so callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static FragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // layout parameters for the root. Attaching separately below means bind always receives the
    // layout's own root; an attaching inflate would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_personal_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required child is missing, bind throws here, after the root may already have been added
    // to parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a LinearLayout holding every required id, whether it was just
   * inflated or inflated elsewhere.
   */
  @NonNull
  public static FragmentPersonalCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores id before its lookup, so when a lookup returns null and the block is left,
    // id still holds the missing view's id. Example: if G0Pro1 is found but G0Pro10 is not, the
    // break leaves id at G0Pro10's id, and the error names G0Pro10; later views are never
    // searched.
    missingId: {
      id = R.id.G0Pro1;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no descendant has the id. Its result goes straight into the declared type, so a view
      // with this id but an incompatible class fails with ClassCastException instead of the
      // missing-view error.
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
      // The result must be a ShapeRelativeLayout; a plain RelativeLayout with this id in the
      // layout would fail with ClassCastException here.
      ShapeRelativeLayout defaultBlue = ViewBindings.findChildViewById(rootView, id);
      if (defaultBlue == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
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

      id = R.id.ll_un_select;
      LinearLayout llUnSelect = ViewBindings.findChildViewById(rootView, id);
      if (llUnSelect == null) {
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

      // Reached only when no lookup returned null; the cast of rootView to LinearLayout happens
      // here, after all the lookups.
      return new FragmentPersonalCenterBinding((LinearLayout) rootView, G0Pro1, G0Pro10, G0Pro11,
          G0Pro12, G0Pro13, G0Pro14, G0Pro2, G0Pro3, G0Pro4, G0Pro5, G0Pro6, G0Pro7, G0Pro8, G0Pro9,
          bluthClose, bluthImg, bluthName, bluthReset, bluthVersion, connectionBlue, defaultBlue,
          imageView2, ivAvatar, ivLuange, ivSetting, llCheckLanguage, llG0pro, llLogin, llMsg,
          llUnSelect, rlAbout, rlAfterSales, rlFeedback, rlG0pro, rlMessage, rlTutorial,
          rlTutorialImg, rlUsingData, textView3, textView8, tvLanguge, tvMsg, tvPwdLogin);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/entry
    // name for the message, and throws Resources.NotFoundException if these resources do not know
    // the id. The local String may share the label's name because Java keeps labels in a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, for example one ending in id/tv_msg
    // when only the tv_msg lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the sound-page layout, whose root is a RelativeLayout, and exposes five of its children
 * plus the root itself through public final fields. The inflate overloads defer to bind, which
 * finds each child by ID in order. It throws NullPointerException naming the first ID it cannot
 * resolve, so a returned binding holds no null field.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.adouble.R;

public final class ActivitySoundPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSound;

  @NonNull
  public final ImageView ivSk12;

  @NonNull
  public final LinearLayout llVersion;

  @NonNull
  public final RelativeLayout rlSoundPage;

  @NonNull
  public final TextView tvFirmware;

  @NonNull
  public final TextView tvHardware;

  private ActivitySoundPageBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSound,
      @NonNull ImageView ivSk12, @NonNull LinearLayout llVersion,
      @NonNull RelativeLayout rlSoundPage, @NonNull TextView tvFirmware,
      @NonNull TextView tvHardware) {
    this.rootView = rootView;
    this.btnSound = btnSound;
    this.ivSk12 = ivSk12;
    this.llVersion = llVersion;
    this.rlSoundPage = rlSoundPage;
    this.tvFirmware = tvFirmware;
    this.tvHardware = tvHardware;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySoundPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoundPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root that bind expects; a
    // given parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_sound_page, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySoundPageBinding bind(@NonNull View rootView) {
    // Each step writes the ID it is about to search for into id, so the code after the labeled
    // block knows which lookup broke out.
    int id;
    missingId: {
      id = R.id.btn_sound;
      Button btnSound = ViewBindings.findChildViewById(rootView, id);
      if (btnSound == null) {
        break missingId;
      }

      id = R.id.iv_sk12;
      ImageView ivSk12 = ViewBindings.findChildViewById(rootView, id);
      if (ivSk12 == null) {
        break missingId;
      }

      id = R.id.ll_version;
      LinearLayout llVersion = ViewBindings.findChildViewById(rootView, id);
      if (llVersion == null) {
        break missingId;
      }

      // rlSoundPage is the root view itself, taken by a cast rather than a lookup. It needs no
      // null check and is the same object getRoot returns; a root that is not a RelativeLayout
      // throws ClassCastException here.
      RelativeLayout rlSoundPage = (RelativeLayout) rootView;

      id = R.id.tv_firmware;
      TextView tvFirmware = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmware == null) {
        break missingId;
      }

      id = R.id.tv_hardware;
      TextView tvHardware = ViewBindings.findChildViewById(rootView, id);
      if (tvHardware == null) {
        break missingId;
      }

      return new ActivitySoundPageBinding((RelativeLayout) rootView, btnSound, ivSk12, llVersion,
          rlSoundPage, tvFirmware, tvHardware);
    }
    // Converts the failing int ID to its package:type/entry name; the name ends in id/tv_firmware
    // when that text view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_sound_info layout, exposing a circular header image, two inner LinearLayouts and
 * four text views under a LinearLayout root. The inflate overloads build the view tree and pass it
 * to bind. bind checks seven child IDs one after another and builds the binding only when all are
 * found. The first missing ID ends the search and is reported in a NullPointerException, so any
 * later IDs are not checked.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemSoundInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CircleImageView from the de.hdodenhof library. A view of another type with this ID
   * makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final CircleImageView ivTeacherHeader;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llRightPlay;

  @NonNull
  public final TextView tvArtist;

  @NonNull
  public final TextView tvMusicName;

  @NonNull
  public final TextView tvPlayAccount;

  @NonNull
  public final TextView tvSinger;

  /**
   * Private. The argument order must match the call in bind: several views share the TextView or
   * LinearLayout type, so swapping two of them would still compile.
   */
  private ItemSoundInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivTeacherHeader, @NonNull LinearLayout llHeader,
      @NonNull LinearLayout llRightPlay, @NonNull TextView tvArtist,
      @NonNull TextView tvMusicName, @NonNull TextView tvPlayAccount,
      @NonNull TextView tvSinger) {
    this.rootView = rootView;
    this.ivTeacherHeader = ivTeacherHeader;
    this.llHeader = llHeader;
    this.llRightPlay = llRightPlay;
    this.tvArtist = tvArtist;
    this.tvMusicName = tvMusicName;
    this.tvPlayAccount = tvPlayAccount;
    this.tvSinger = tvSinger;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoundInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): there is no parent, so no layout parameters
    // come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoundInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sound_info, parent, false);
    // addView without an index appends the root as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoundInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id. With seven checks in order, a layout lacking both
    // tv_artist and tv_singer reports only tv_artist, because it comes first.
    missingId: {
      id = R.id.iv_teacher_header;
      CircleImageView ivTeacherHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherHeader == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_right_play;
      LinearLayout llRightPlay = ViewBindings.findChildViewById(rootView, id);
      if (llRightPlay == null) {
        break missingId;
      }

      id = R.id.tv_artist;
      TextView tvArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvArtist == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      id = R.id.tv_play_account;
      TextView tvPlayAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayAccount == null) {
        break missingId;
      }

      id = R.id.tv_singer;
      TextView tvSinger = ViewBindings.findChildViewById(rootView, id);
      if (tvSinger == null) {
        break missingId;
      }

      return new ItemSoundInfoBinding((LinearLayout) rootView, ivTeacherHeader, llHeader,
          llRightPlay, tvArtist, tvMusicName, tvPlayAccount, tvSinger);
    }
    // Reached only through a break, with id holding the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

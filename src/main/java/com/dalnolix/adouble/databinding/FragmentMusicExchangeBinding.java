/*
 * Gives typed access to the views of the fragment_music_exchange layout, whose root must be a
 * LinearLayout. The inflate overloads inflate the layout and call bind. bind looks up thirteen
 * children by id, stopping at the first one that is missing. On success it passes them to the
 * private constructor, and getRoot returns the root that was bound.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.adouble.R;
import com.dalnolix.adouble.view.CheckableTextView;

/**
 * Instances can only be made by the static factories, because the constructor is private.
 */
public final class FragmentMusicExchangeBinding implements ViewBinding {
  /**
   * bind casts to this type, so inflating a layout whose root is not a LinearLayout fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckableTextView cbArtist;

  @NonNull
  public final CheckableTextView cbHot;

  @NonNull
  public final CheckableTextView cbLatest;

  @NonNull
  public final CheckableTextView cbSpectralFormula;

  @NonNull
  public final LinearLayout llTopSearch;

  @NonNull
  public final RecyclerView rvBanner;

  @NonNull
  public final RecyclerView rvMusicInfo;

  @NonNull
  public final RecyclerView rvMusicalIntrumentType;

  @NonNull
  public final TextView tvSearchContent;

  /**
   * Typed as plain View, so only the base View API is available here without a cast. Any view
   * class placed under v_artist satisfies the lookup.
   */
  @NonNull
  public final View vArtist;

  @NonNull
  public final View vHot;

  @NonNull
  public final View vLatest;

  @NonNull
  public final View vSpectralFormula;

  private FragmentMusicExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull CheckableTextView cbArtist, @NonNull CheckableTextView cbHot,
      @NonNull CheckableTextView cbLatest, @NonNull CheckableTextView cbSpectralFormula,
      @NonNull LinearLayout llTopSearch, @NonNull RecyclerView rvBanner,
      @NonNull RecyclerView rvMusicInfo, @NonNull RecyclerView rvMusicalIntrumentType,
      @NonNull TextView tvSearchContent, @NonNull View vArtist, @NonNull View vHot,
      @NonNull View vLatest, @NonNull View vSpectralFormula) {
    this.rootView = rootView;
    this.cbArtist = cbArtist;
    this.cbHot = cbHot;
    this.cbLatest = cbLatest;
    this.cbSpectralFormula = cbSpectralFormula;
    this.llTopSearch = llTopSearch;
    this.rvBanner = rvBanner;
    this.rvMusicInfo = rvMusicInfo;
    this.rvMusicalIntrumentType = rvMusicalIntrumentType;
    this.tvSearchContent = tvSearchContent;
    this.vArtist = vArtist;
    this.vHot = vHot;
    this.vLatest = vLatest;
    this.vSpectralFormula = vSpectralFormula;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller places getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off here so that bind receives the layout root rather than the parent. The
    // parent is used only for layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_music_exchange, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicExchangeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // id is assigned before each lookup, so a break leaves it equal to the id that failed. That
    // value is then turned into a readable name after the block.
    missingId: {
      id = R.id.cb_artist;
      // Lookups run in field order. If several children are absent, only the earliest one,
      // starting from cb_artist, is reported.
      CheckableTextView cbArtist = ViewBindings.findChildViewById(rootView, id);
      if (cbArtist == null) {
        break missingId;
      }

      id = R.id.cb_hot;
      CheckableTextView cbHot = ViewBindings.findChildViewById(rootView, id);
      if (cbHot == null) {
        break missingId;
      }

      id = R.id.cb_latest;
      CheckableTextView cbLatest = ViewBindings.findChildViewById(rootView, id);
      if (cbLatest == null) {
        break missingId;
      }

      id = R.id.cb_spectral_formula;
      CheckableTextView cbSpectralFormula = ViewBindings.findChildViewById(rootView, id);
      if (cbSpectralFormula == null) {
        break missingId;
      }

      id = R.id.ll_top_search;
      LinearLayout llTopSearch = ViewBindings.findChildViewById(rootView, id);
      if (llTopSearch == null) {
        break missingId;
      }

      id = R.id.rv_banner;
      RecyclerView rvBanner = ViewBindings.findChildViewById(rootView, id);
      if (rvBanner == null) {
        break missingId;
      }

      id = R.id.rv_music_info;
      RecyclerView rvMusicInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvMusicInfo == null) {
        break missingId;
      }

      id = R.id.rv_musical_intrument_type;
      RecyclerView rvMusicalIntrumentType = ViewBindings.findChildViewById(rootView, id);
      if (rvMusicalIntrumentType == null) {
        break missingId;
      }

      id = R.id.tv_search_content;
      TextView tvSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchContent == null) {
        break missingId;
      }

      id = R.id.v_artist;
      View vArtist = ViewBindings.findChildViewById(rootView, id);
      if (vArtist == null) {
        break missingId;
      }

      id = R.id.v_hot;
      View vHot = ViewBindings.findChildViewById(rootView, id);
      if (vHot == null) {
        break missingId;
      }

      id = R.id.v_latest;
      View vLatest = ViewBindings.findChildViewById(rootView, id);
      if (vLatest == null) {
        break missingId;
      }

      id = R.id.v_spectral_formula;
      View vSpectralFormula = ViewBindings.findChildViewById(rootView, id);
      if (vSpectralFormula == null) {
        break missingId;
      }

      // The root cast and the constructor's argument order must stay in step with the field
      // declarations when views are added or removed.
      return new FragmentMusicExchangeBinding((LinearLayout) rootView, cbArtist, cbHot, cbLatest,
          cbSpectralFormula, llTopSearch, rvBanner, rvMusicInfo, rvMusicalIntrumentType,
          tvSearchContent, vArtist, vHot, vLatest, vSpectralFormula);
    }
    // For a missing v_hot, for example, this gives "com.dalnolix.adouble:id/v_hot", which goes
    // into the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

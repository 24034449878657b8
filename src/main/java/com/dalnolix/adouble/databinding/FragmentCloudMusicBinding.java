/*
 * Binds the fragment_cloud_music layout: a LinearLayout root holding three RecyclerViews, a search
 * TextView, and two sets prefixed t and z, each with a left and a right ImageView and a left and a
 * right TextView. The three-argument inflate builds the tree without letting the inflater attach
 * it, optionally adds it to the parent, and passes the root to bind. bind resolves all twelve
 * children by id before the private constructor runs, so every public field is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.adouble.R;

/**
 * Binding for R.layout.fragment_cloud_music.
 */
public final class FragmentCloudMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three RecyclerViews are only found here. They display nothing until an adapter and a
   * layout manager are attached elsewhere.
   */
  @NonNull
  public final RecyclerView rvNewUpload;

  @NonNull
  public final RecyclerView rvPerson;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final ImageView tIvLeft;

  @NonNull
  public final ImageView tIvRight;

  @NonNull
  public final TextView tTvLeft;

  @NonNull
  public final TextView tTvRight;

  @NonNull
  public final TextView tvSearchContent;

  @NonNull
  public final ImageView zIvLeft;

  @NonNull
  public final ImageView zIvRight;

  @NonNull
  public final TextView zTvLeft;

  @NonNull
  public final TextView zTvRight;

  /**
   * Parameters are positional, and several neighbours share a type: four ImageViews and five
   * TextViews. bind must pass them in exactly this order, or views end up in the wrong fields
   * without a compile error.
   */
  private FragmentCloudMusicBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvNewUpload, @NonNull RecyclerView rvPerson,
      @NonNull RecyclerView rvRecommend, @NonNull ImageView tIvLeft, @NonNull ImageView tIvRight,
      @NonNull TextView tTvLeft, @NonNull TextView tTvRight, @NonNull TextView tvSearchContent,
      @NonNull ImageView zIvLeft, @NonNull ImageView zIvRight, @NonNull TextView zTvLeft,
      @NonNull TextView zTvRight) {
    this.rootView = rootView;
    this.rvNewUpload = rvNewUpload;
    this.rvPerson = rvPerson;
    this.rvRecommend = rvRecommend;
    this.tIvLeft = tIvLeft;
    this.tIvRight = tIvRight;
    this.tTvLeft = tTvLeft;
    this.tTvRight = tTvRight;
    this.tvSearchContent = tvSearchContent;
    this.zIvLeft = zIvLeft;
    this.zIvRight = zIvRight;
    this.zTvLeft = zTvLeft;
    this.zTvRight = zTvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloudMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and does not attach; the caller is responsible for placing
    // getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloudMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return the layout's own root rather
    // than parent, which bind requires. A true attachToParent adds the root by hand afterwards, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_cloud_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloudMusicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups go in id order: the RecyclerViews, then the t views, tv_search_content, and the z
      // views. The first absent id ends the search and is reported; without rv_person the error
      // names rv_person even if z_tv_right is also missing.
      id = R.id.rv_new_upload;
      RecyclerView rvNewUpload = ViewBindings.findChildViewById(rootView, id);
      if (rvNewUpload == null) {
        break missingId;
      }

      id = R.id.rv_person;
      RecyclerView rvPerson = ViewBindings.findChildViewById(rootView, id);
      if (rvPerson == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.t_iv_left;
      ImageView tIvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tIvLeft == null) {
        break missingId;
      }

      id = R.id.t_iv_right;
      ImageView tIvRight = ViewBindings.findChildViewById(rootView, id);
      if (tIvRight == null) {
        break missingId;
      }

      id = R.id.t_tv_left;
      TextView tTvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tTvLeft == null) {
        break missingId;
      }

      id = R.id.t_tv_right;
      TextView tTvRight = ViewBindings.findChildViewById(rootView, id);
      if (tTvRight == null) {
        break missingId;
      }

      id = R.id.tv_search_content;
      TextView tvSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchContent == null) {
        break missingId;
      }

      id = R.id.z_iv_left;
      ImageView zIvLeft = ViewBindings.findChildViewById(rootView, id);
      if (zIvLeft == null) {
        break missingId;
      }

      id = R.id.z_iv_right;
      ImageView zIvRight = ViewBindings.findChildViewById(rootView, id);
      if (zIvRight == null) {
        break missingId;
      }

      id = R.id.z_tv_left;
      TextView zTvLeft = ViewBindings.findChildViewById(rootView, id);
      if (zTvLeft == null) {
        break missingId;
      }

      id = R.id.z_tv_right;
      TextView zTvRight = ViewBindings.findChildViewById(rootView, id);
      if (zTvRight == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout, whatever the twelve children are.
      return new FragmentCloudMusicBinding((LinearLayout) rootView, rvNewUpload, rvPerson,
          rvRecommend, tIvLeft, tIvRight, tTvLeft, tTvRight, tvSearchContent, zIvLeft, zIvRight,
          zTvLeft, zTvRight);
    }
    // Builds the exception message from the resource name of the first id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

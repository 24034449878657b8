/*
 * View binding for the author detail layout: a header, an avatar image, a music list and four text
 * views. inflate builds the tree and passes it to bind. bind looks up the seven required children
 * in order and returns a binding that holds them, or throws naming the first id it cannot find.
 * The root is cast to LinearLayout, so the layout's top view must be one.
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
import com.dalnolix.adouble.view.HeaderViewBgWhiteBack;

/**
 * Binding for R.layout.activity_author_detail.
 */
public final class ActivityAuthorDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderViewBgWhiteBack headView;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final RecyclerView rvMusic;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSearchContent;

  private ActivityAuthorDetailBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderViewBgWhiteBack headView, @NonNull ImageView ivHeader,
      @NonNull RecyclerView rvMusic, @NonNull TextView tvCount, @NonNull TextView tvMark,
      @NonNull TextView tvName, @NonNull TextView tvSearchContent) {
    this.rootView = rootView;
    this.headView = headView;
    this.ivHeader = ivHeader;
    this.rvMusic = rvMusic;
    this.tvCount = tvCount;
    this.tvMark = tvMark;
    this.tvName = tvName;
    this.tvSearchContent = tvSearchContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the XML root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so that root is the new view; it is attached afterwards only when
    // the caller asks.
    View root = inflater.inflate(R.layout.activity_author_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // head_view is tested first and tv_search_content last, so with several views missing, the
      // earliest one in this order is the one reported.
      id = R.id.head_view;
      HeaderViewBgWhiteBack headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.rv_music;
      // The match can be any view below rootView with this id. It must be a RecyclerView, or the
      // assignment throws a ClassCastException rather than the missing-view message.
      RecyclerView rvMusic = ViewBindings.findChildViewById(rootView, id);
      if (rvMusic == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      TextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_search_content;
      TextView tvSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchContent == null) {
        break missingId;
      }

      // All seven lookups succeeded. The cast then requires a LinearLayout root.
      return new ActivityAuthorDetailBinding((LinearLayout) rootView, headView, ivHeader, rvMusic,
          tvCount, tvMark, tvName, tvSearchContent);
    }
    // id holds the last id tried. For example, if every view up to tv_mark was found but tv_name
    // is absent, it is R.id.tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the three child views of the activity_search_music layout: two
 * RecyclerViews and an EditText. The inflate overloads create the tree and delegate to bind. bind
 * looks up each id in turn and builds an immutable instance with the root cast to LinearLayout.
 * The first id that cannot be found ends bind with a NullPointerException naming it.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.adouble.R;

/**
 * Binding for R.layout.activity_search_music.
 */
public final class ActivitySearchMusicBinding implements ViewBinding {
  /**
   * Returned by getRoot; the layout root must be a LinearLayout for the cast in bind to succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlMusic;

  @NonNull
  public final RecyclerView rlPerson;

  @NonNull
  public final EditText tvSearchContent;

  /**
   * Private; callers obtain instances through inflate or bind, so the fields are never null.
   */
  private ActivitySearchMusicBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rlMusic,
      @NonNull RecyclerView rlPerson, @NonNull EditText tvSearchContent) {
    this.rootView = rootView;
    this.rlMusic = rlMusic;
    this.rlPerson = rlPerson;
    this.tvSearchContent = tvSearchContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the returned view is the layout root rather than the parent;
    // the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_search_music, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchMusicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run rl_music, rl_person, then tv_search_content. If rl_person is missing, only
    // rl_music has been found, and id names rl_person when the block exits.
    missingId: {
      id = R.id.rl_music;
      RecyclerView rlMusic = ViewBindings.findChildViewById(rootView, id);
      if (rlMusic == null) {
        break missingId;
      }

      id = R.id.rl_person;
      RecyclerView rlPerson = ViewBindings.findChildViewById(rootView, id);
      if (rlPerson == null) {
        break missingId;
      }

      id = R.id.tv_search_content;
      EditText tvSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchContent == null) {
        break missingId;
      }

      return new ActivitySearchMusicBinding((LinearLayout) rootView, rlMusic, rlPerson,
          tvSearchContent);
    }
    // Reports the id the failed lookup left behind, by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

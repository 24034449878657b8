/*
 * Binds the activity_person_music layout to five required views: an ImageView, a
 * ShapeLinearLayout, a RecyclerView and two TextViews. inflate creates the tree and calls bind,
 * which checks the ids in declaration order. bind then either builds the binding around the
 * LinearLayout root or throws, naming the first absent id.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.dalnolix.adouble.R;

public final class ActivityPersonMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ShapeLinearLayout llSpl;

  @NonNull
  public final RecyclerView rvMusic;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSearchContent;

  /**
   * Assigns without checks; bind passes views that were all found, in the same order as these
   * parameters.
   */
  private ActivityPersonMusicBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHeader,
      @NonNull ShapeLinearLayout llSpl, @NonNull RecyclerView rvMusic, @NonNull TextView tvName,
      @NonNull TextView tvSearchContent) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.llSpl = llSpl;
    this.rvMusic = rvMusic;
    this.tvName = tvName;
    this.tvSearchContent = tvSearchContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The root is added by the explicit addView, so a
    // null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_person_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonMusicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ll_spl;
      // The view under ll_spl must be a ShapeLinearLayout or a subclass; a plain LinearLayout
      // there makes this assignment throw ClassCastException.
      ShapeLinearLayout llSpl = ViewBindings.findChildViewById(rootView, id);
      if (llSpl == null) {
        break missingId;
      }

      id = R.id.rv_music;
      RecyclerView rvMusic = ViewBindings.findChildViewById(rootView, id);
      if (rvMusic == null) {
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

      // Runs only after all five lookups succeed. The root cast comes last, so a missing child is
      // reported before a wrong root type.
      return new ActivityPersonMusicBinding((LinearLayout) rootView, ivHeader, llSpl, rvMusic,
          tvName, tvSearchContent);
    }
    // For example, if iv_header and ll_spl are found but rv_music is not, id still holds the
    // rv_music id and the message ends with id/rv_music.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

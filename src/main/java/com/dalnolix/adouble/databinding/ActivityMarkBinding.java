/*
 * Binds the activity_mark layout, a LinearLayout root holding an EditText, a HeaderViewBgWhiteBack
 * and a TextView. inflate creates the view tree and passes it to bind. bind finds the three views
 * by id in a fixed order and builds the instance only when all of them exist. Otherwise it throws
 * a NullPointerException naming the first missing id.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.adouble.R;
import com.dalnolix.adouble.view.HeaderViewBgWhiteBack;

public final class ActivityMarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText so callers can read and change its text directly; bind throws
   * ClassCastException if the view under et_mark is not an EditText.
   */
  @NonNull
  public final EditText etMark;

  @NonNull
  public final HeaderViewBgWhiteBack headView;

  @NonNull
  public final TextView tvSure;

  private ActivityMarkBinding(@NonNull LinearLayout rootView, @NonNull EditText etMark,
      @NonNull HeaderViewBgWhiteBack headView, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.etMark = etMark;
    this.headView = headView;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the addView below does that and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_mark;
      EditText etMark = ViewBindings.findChildViewById(rootView, id);
      if (etMark == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeaderViewBgWhiteBack headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException after all
      // three lookups succeeded.
      return new ActivityMarkBinding((LinearLayout) rootView, etMark, headView, tvSure);
    }
    // If et_mark and head_view are found but tv_sure is absent, the message ends with a name of
    // the form package:id/tv_sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

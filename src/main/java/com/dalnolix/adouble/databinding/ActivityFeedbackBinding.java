/*
 * Exposes the four required views of the activity_feedback layout, the concatPhone and content
 * EditTexts, a HeaderViewBgWhiteBack and a Button, under a LinearLayout root. The inflate
 * overloads inflate the resource and pass the root to bind, which checks the ids in order and
 * builds the binding only if every one is found, so each field is non-null for the binding's
 * lifetime. Otherwise it throws with the name of the first missing id.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.adouble.R;
import com.dalnolix.adouble.view.HeaderViewBgWhiteBack;

/**
 * Binding for R.layout.activity_feedback.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText concatPhone;

  @NonNull
  public final EditText content;

  @NonNull
  public final HeaderViewBgWhiteBack headFeedbackView;

  @NonNull
  public final Button submitFeedback;

  /**
   * Private: bind is the one place instances are made, after its null checks.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText concatPhone,
      @NonNull EditText content, @NonNull HeaderViewBgWhiteBack headFeedbackView,
      @NonNull Button submitFeedback) {
    this.rootView = rootView;
    this.concatPhone = concatPhone;
    this.content = content;
    this.headFeedbackView = headFeedbackView;
    this.submitFeedback = submitFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the layout root; the explicit addView then
    // attaches when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // concatPhone is checked first and submit_feedback last, so when several are missing the
    // earliest in this order is the one reported.
    missingId: {
      id = R.id.concatPhone;
      EditText concatPhone = ViewBindings.findChildViewById(rootView, id);
      if (concatPhone == null) {
        break missingId;
      }

      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.head_feedback_view;
      HeaderViewBgWhiteBack headFeedbackView = ViewBindings.findChildViewById(rootView, id);
      if (headFeedbackView == null) {
        break missingId;
      }

      id = R.id.submit_feedback;
      Button submitFeedback = ViewBindings.findChildViewById(rootView, id);
      if (submitFeedback == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ActivityFeedbackBinding((LinearLayout) rootView, concatPhone, content,
          headFeedbackView, submitFeedback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

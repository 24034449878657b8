/*
 * Gives typed access to the four child views of the activity_set_pwd layout: a button, two
 * EditTexts and a header. The inflate overloads produce the tree and pass its root to bind. bind
 * looks up each id in order and builds an immutable instance with the root cast to LinearLayout. A
 * missing id stops bind with a NullPointerException naming it.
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
 * Binding for R.layout.activity_set_pwd.
 */
public final class ActivitySetPwdBinding implements ViewBinding {
  /**
   * Returned by getRoot; the layout root must be a LinearLayout for the cast in bind to work.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFinishPwd;

  @NonNull
  public final EditText etNewPwd;

  @NonNull
  public final EditText etSurePwd;

  @NonNull
  public final HeaderViewBgWhiteBack setPwdView;

  /**
   * Private, so every instance comes from bind with all four views present.
   */
  private ActivitySetPwdBinding(@NonNull LinearLayout rootView, @NonNull Button btnFinishPwd,
      @NonNull EditText etNewPwd, @NonNull EditText etSurePwd,
      @NonNull HeaderViewBgWhiteBack setPwdView) {
    this.rootView = rootView;
    this.btnFinishPwd = btnFinishPwd;
    this.etNewPwd = etNewPwd;
    this.etSurePwd = etSurePwd;
    this.setPwdView = setPwdView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so bind receives the layout root itself; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_set_pwd, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPwdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run btn_finish_pwd, et_new_pwd, et_sure_pwd, set_pwd_view. If et_sure_pwd is
    // missing, two views resolve first and id names et_sure_pwd when the block exits.
    missingId: {
      id = R.id.btn_finish_pwd;
      Button btnFinishPwd = ViewBindings.findChildViewById(rootView, id);
      if (btnFinishPwd == null) {
        break missingId;
      }

      id = R.id.et_new_pwd;
      EditText etNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (etNewPwd == null) {
        break missingId;
      }

      id = R.id.et_sure_pwd;
      EditText etSurePwd = ViewBindings.findChildViewById(rootView, id);
      if (etSurePwd == null) {
        break missingId;
      }

      id = R.id.set_pwd_view;
      HeaderViewBgWhiteBack setPwdView = ViewBindings.findChildViewById(rootView, id);
      if (setPwdView == null) {
        break missingId;
      }

      // Reached only after all four lookups returned views.
      return new ActivitySetPwdBinding((LinearLayout) rootView, btnFinishPwd, etNewPwd, etSurePwd,
          setPwdView);
    }
    // Converts the id that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

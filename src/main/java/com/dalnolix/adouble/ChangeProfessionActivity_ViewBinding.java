/*
 * Looks up the two views ChangeProfessionActivity needs in a view tree, stores them in the
 * activity's fields, and sets them back to null on unbind. The constructor must run after the
 * layout is inflated, because a missing or wrongly typed view throws IllegalStateException; unbind
 * may be called only once.
 */
package com.dalnolix.adouble;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.dalnolix.adouble.view.HeaderViewBgWhiteBack;

public class ChangeProfessionActivity_ViewBinding implements Unbinder {
  private ChangeProfessionActivity target;

  public ChangeProfessionActivity_ViewBinding(ChangeProfessionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeProfessionActivity_ViewBinding(ChangeProfessionActivity target, View source) {
    this.target = target;

    target.head_profession_view = Utils.findRequiredViewAsType(source, R.id.head_profession_view, "field 'head_profession_view'", HeaderViewBgWhiteBack.class);
    target.et_profassioal = Utils.findRequiredViewAsType(source, R.id.et_profassioal, "field 'et_profassioal'", TextInputEditText.class);
  }

  @Override
  public void unbind() {
    ChangeProfessionActivity target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_profession_view = null;
    target.et_profassioal = null;
  }
}

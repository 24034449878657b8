/*
 * Binds MarkActivity's tv_sure TextView and et_mark EditText by id, searching the given root view,
 * or the window's decor view in the one-argument form. unbind nulls both fields. Neither view gets
 * a listener here, and a second unbind throws.
 */
package com.dalnolix.adouble.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnolix.adouble.R;

public class MarkActivity_ViewBinding implements Unbinder {
  private MarkActivity target;

  public MarkActivity_ViewBinding(MarkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MarkActivity_ViewBinding(MarkActivity target, View source) {
    this.target = target;

    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    target.et_mark = Utils.findRequiredViewAsType(source, R.id.et_mark, "field 'et_mark'", EditText.class);
  }

  @Override
  public void unbind() {
    MarkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sure = null;
    target.et_mark = null;
  }
}

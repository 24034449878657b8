/*
 * Looks up the header, the version text view and the yszc text view in AboutActivity's layout and
 * stores them in the activity; unbind nulls them and may run only once.
 */
package com.dalnolix.adouble.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnolix.adouble.R;
import com.dalnolix.adouble.view.HeaderViewBgWhiteBack;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    target.head_about_view = Utils.findRequiredViewAsType(source, R.id.head_about_view, "field 'head_about_view'", HeaderViewBgWhiteBack.class);
    // The field name differs from the id: version_text is filled from R.id.app_version, so
    // renaming either side must keep this pairing.
    target.version_text = Utils.findRequiredViewAsType(source, R.id.app_version, "field 'version_text'", TextView.class);
    target.yszc = Utils.findRequiredViewAsType(source, R.id.yszc, "field 'yszc'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_about_view = null;
    target.version_text = null;
    target.yszc = null;
  }
}

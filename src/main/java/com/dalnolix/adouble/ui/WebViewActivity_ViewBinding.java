/*
 * Butter Knife binding that looks up the activity's PDF view when constructed and clears that
 * field in unbind.
 */
package com.dalnolix.adouble.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnolix.adouble.R;
import com.zjy.pdfview.PdfView;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.pdf_view = Utils.findRequiredViewAsType(source, R.id.pdf_view, "field 'pdf_view'", PdfView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdf_view = null;
  }
}

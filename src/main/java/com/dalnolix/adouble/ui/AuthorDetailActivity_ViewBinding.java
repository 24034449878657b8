/*
 * Looks up seven views of AuthorDetailActivity, from the header and author image to the music
 * RecyclerView, and stores them in the activity's fields; no listeners are attached, so unbind
 * only sets those fields back to null. Binding must follow layout inflation, because each lookup
 * throws IllegalStateException when its id is missing or the view has another type.
 */
package com.dalnolix.adouble.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnolix.adouble.R;
import com.dalnolix.adouble.view.HeaderViewBgWhiteBack;

public class AuthorDetailActivity_ViewBinding implements Unbinder {
  private AuthorDetailActivity target;

  public AuthorDetailActivity_ViewBinding(AuthorDetailActivity target) {
    // The decor view is the window's root, so any view in the activity's content can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public AuthorDetailActivity_ViewBinding(AuthorDetailActivity target, View source) {
    this.target = target;

    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeaderViewBgWhiteBack.class);
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_mark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tv_mark'", TextView.class);
    target.tv_search_content = Utils.findRequiredViewAsType(source, R.id.tv_search_content, "field 'tv_search_content'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.rv_music = Utils.findRequiredViewAsType(source, R.id.rv_music, "field 'rv_music'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AuthorDetailActivity target = this.target;
    // Clearing this.target first makes a repeated unbind fail fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_view = null;
    target.iv_header = null;
    target.tv_name = null;
    target.tv_mark = null;
    target.tv_search_content = null;
    target.tv_count = null;
    target.rv_music = null;
  }
}

/*
 * Binds SoundPageActivity's views: btn_sound is cast to Button and its clicks pass through a
 * debouncing listener to onClick. The firmware and hardware TextViews and two layouts are bound
 * for display only. unbind, allowed once, nulls all five fields and removes the one listener.
 */
package com.dalnolix.adouble.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnolix.adouble.R;

public class SoundPageActivity_ViewBinding implements Unbinder {
  private SoundPageActivity target;

  private View btnSoundView;

  /**
   * The decor view must already contain the inflated layout, or the required lookups throw.
   */
  public SoundPageActivity_ViewBinding(SoundPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SoundPageActivity_ViewBinding(final SoundPageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_sound, "field 'btn_sound' and method 'onClick'");
    target.btn_sound = Utils.castView(view, R.id.btn_sound, "field 'btn_sound'", Button.class);
    btnSoundView = view;
    // This is the only listener in the binding; it forwards the clicked view, and debouncing drops
    // a repeat tap that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_firmware = Utils.findRequiredViewAsType(source, R.id.tv_firmware, "field 'tv_firmware'", TextView.class);
    target.tv_hardware = Utils.findRequiredViewAsType(source, R.id.tv_hardware, "field 'tv_hardware'", TextView.class);
    target.rl_sound_page = Utils.findRequiredViewAsType(source, R.id.rl_sound_page, "field 'rl_sound_page'", RelativeLayout.class);
    target.ll_version = Utils.findRequiredViewAsType(source, R.id.ll_version, "field 'll_version'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SoundPageActivity target = this.target;
    // The first call clears target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_sound = null;
    target.tv_firmware = null;
    target.tv_hardware = null;
    target.rl_sound_page = null;
    target.ll_version = null;

    btnSoundView.setOnClickListener(null);
    btnSoundView = null;
  }
}

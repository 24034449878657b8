/*
 * Binds SoundActivity's layout: 34 views are stored in activity fields, and 9 of them also get
 * debounced click listeners that all call the activity's single onClick method. Clickable views
 * are kept in private View fields alongside the activity fields, so unbind can remove their
 * listeners after nulling every activity field. The views bound only as fields are the Bluetooth
 * and power icons, three groups for sound, background and volume (each with a layout, label, icon,
 * VerticalSeekBar and number text), two RecyclerViews, several layouts and two more
 * VerticalSeekBars. The one-argument constructor must run after the content view is set, and
 * unbind may be called only once.
 */
package com.dalnolix.adouble.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnolix.adouble.R;
import com.dalnolix.adouble.view.VerticalSeekBar;

public class SoundActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value means the bindings were already cleared.
   */
  private SoundActivity target;

  /**
   * Nine private View fields follow, one for each view that got a listener; only these have their
   * listeners removed in unbind.
   */
  private View llBackView;

  private View llNoiseView;

  private View tvPresetView;

  private View llToolView;

  private View llSortView;

  private View llDrumView;

  private View llMetronomeView;

  private View llTurnerView;

  private View llLoopView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be
   * inflated into the window.
   */
  public SoundActivity_ViewBinding(SoundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in source order. If one throws because an id is missing or has the wrong type, the
   * fields assigned earlier stay set on target, the later ones stay unset, and no Unbinder is
   * returned to clear them.
   */
  public SoundActivity_ViewBinding(final SoundActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views use findRequiredView and then castView instead of findRequiredViewAsType,
    // because the untyped View is needed both for the field and for the listener. The description
    // names both the field and onClick, so an error message points at both.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onClick'");
    target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    llBackView = view;
    // All nine listeners call the same onClick and pass the clicked view, which is the only thing
    // that tells the activity which of the nine was tapped. Debouncing drops a repeat tap that
    // arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_ble, iv_ble and iv_power are bound for display only; this binding attaches no listener to
    // them.
    target.ll_ble = Utils.findRequiredViewAsType(source, R.id.ll_ble, "field 'll_ble'", LinearLayout.class);
    target.iv_ble = Utils.findRequiredViewAsType(source, R.id.iv_ble, "field 'iv_ble'", ImageView.class);
    target.iv_power = Utils.findRequiredViewAsType(source, R.id.iv_power, "field 'iv_power'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_noise, "field 'll_noise' and method 'onClick'");
    target.ll_noise = Utils.castView(view, R.id.ll_noise, "field 'll_noise'", LinearLayout.class);
    llNoiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_preset, "field 'tv_preset' and method 'onClick'");
    target.tv_preset = Utils.castView(view, R.id.tv_preset, "field 'tv_preset'", TextView.class);
    tvPresetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tool, "field 'll_tool' and method 'onClick'");
    target.ll_tool = Utils.castView(view, R.id.ll_tool, "field 'll_tool'", LinearLayout.class);
    llToolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort, "field 'll_sort' and method 'onClick'");
    target.ll_sort = Utils.castView(view, R.id.ll_sort, "field 'll_sort'", LinearLayout.class);
    llSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The sound, background and volume groups each bind a RelativeLayout, a TextView and an
    // ImageView here, and a matching VerticalSeekBar and number TextView a few lines below. None
    // of these views gets a listener from this binding.
    target.rl_sound = Utils.findRequiredViewAsType(source, R.id.rl_sound, "field 'rl_sound'", RelativeLayout.class);
    target.tv_sound = Utils.findRequiredViewAsType(source, R.id.tv_sound, "field 'tv_sound'", TextView.class);
    target.iv_sound = Utils.findRequiredViewAsType(source, R.id.iv_sound, "field 'iv_sound'", ImageView.class);
    target.rl_background = Utils.findRequiredViewAsType(source, R.id.rl_background, "field 'rl_background'", RelativeLayout.class);
    target.tv_background = Utils.findRequiredViewAsType(source, R.id.tv_background, "field 'tv_background'", TextView.class);
    target.iv_background = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'iv_background'", ImageView.class);
    target.rl_volume = Utils.findRequiredViewAsType(source, R.id.rl_volume, "field 'rl_volume'", RelativeLayout.class);
    target.tv_volume = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'tv_volume'", TextView.class);
    target.iv_volume = Utils.findRequiredViewAsType(source, R.id.iv_volume, "field 'iv_volume'", ImageView.class);
    // The found view is checked against VerticalSeekBar, a project class; if the layout has
    // another view type at this id, binding throws.
    target.sound_seekbar = Utils.findRequiredViewAsType(source, R.id.sound_seekbar, "field 'sound_seekbar'", VerticalSeekBar.class);
    target.background_seekbar = Utils.findRequiredViewAsType(source, R.id.background_seekbar, "field 'background_seekbar'", VerticalSeekBar.class);
    target.volume_seekbar = Utils.findRequiredViewAsType(source, R.id.volume_seekbar, "field 'volume_seekbar'", VerticalSeekBar.class);
    target.tv_volume_num = Utils.findRequiredViewAsType(source, R.id.tv_volume_num, "field 'tv_volume_num'", TextView.class);
    target.tv_background_num = Utils.findRequiredViewAsType(source, R.id.tv_background_num, "field 'tv_background_num'", TextView.class);
    target.tv_sound_num = Utils.findRequiredViewAsType(source, R.id.tv_sound_num, "field 'tv_sound_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_drum, "field 'll_drum' and method 'onClick'");
    target.ll_drum = Utils.castView(view, R.id.ll_drum, "field 'll_drum'", LinearLayout.class);
    llDrumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_metronome, "field 'll_metronome' and method 'onClick'");
    target.ll_metronome = Utils.castView(view, R.id.ll_metronome, "field 'll_metronome'", LinearLayout.class);
    llMetronomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_turner, "field 'll_turner' and method 'onClick'");
    target.ll_turner = Utils.castView(view, R.id.ll_turner, "field 'll_turner'", LinearLayout.class);
    llTurnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_loop, "field 'll_loop' and method 'onClick'");
    target.ll_loop = Utils.castView(view, R.id.ll_loop, "field 'll_loop'", LinearLayout.class);
    llLoopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both RecyclerViews are only bound here; no adapter or layout manager is set by this class.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.ll_function = Utils.findRequiredViewAsType(source, R.id.ll_function, "field 'll_function'", LinearLayout.class);
    target.ll_noise_bg = Utils.findRequiredViewAsType(source, R.id.ll_noise_bg, "field 'll_noise_bg'", LinearLayout.class);
    target.ll_preset = Utils.findRequiredViewAsType(source, R.id.ll_preset, "field 'll_preset'", LinearLayout.class);
    target.rv_preset = Utils.findRequiredViewAsType(source, R.id.rv_preset, "field 'rv_preset'", RecyclerView.class);
    // vs_switch and vs_level are VerticalSeekBars that, like the three above, get no listener
    // here.
    target.vs_switch = Utils.findRequiredViewAsType(source, R.id.vs_switch, "field 'vs_switch'", VerticalSeekBar.class);
    target.vs_level = Utils.findRequiredViewAsType(source, R.id.vs_level, "field 'vs_level'", VerticalSeekBar.class);
  }

  @Override
  public void unbind() {
    SoundActivity target = this.target;
    // Because target was cleared by the first call, a repeated unbind fails here before touching
    // any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 34 fields assigned in the constructor are nulled here, clickable and display-only alike.
    // A binding added to the constructor without a matching line here leaves that view referenced
    // after unbind.
    target.ll_back = null;
    target.ll_ble = null;
    target.iv_ble = null;
    target.iv_power = null;
    target.ll_noise = null;
    target.tv_preset = null;
    target.ll_tool = null;
    target.ll_sort = null;
    target.rl_sound = null;
    target.tv_sound = null;
    target.iv_sound = null;
    target.rl_background = null;
    target.tv_background = null;
    target.iv_background = null;
    target.rl_volume = null;
    target.tv_volume = null;
    target.iv_volume = null;
    target.sound_seekbar = null;
    target.background_seekbar = null;
    target.volume_seekbar = null;
    target.tv_volume_num = null;
    target.tv_background_num = null;
    target.tv_sound_num = null;
    target.ll_drum = null;
    target.ll_metronome = null;
    target.ll_turner = null;
    target.ll_loop = null;
    target.recycler_view = null;
    target.ll_function = null;
    target.ll_noise_bg = null;
    target.ll_preset = null;
    target.rv_preset = null;
    target.vs_switch = null;
    target.vs_level = null;

    // The nine listeners attached in the constructor are removed here in the same order, and each
    // private View field is nulled after its listener is cleared, which drops the listener's hold
    // on the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llNoiseView.setOnClickListener(null);
    llNoiseView = null;
    tvPresetView.setOnClickListener(null);
    tvPresetView = null;
    llToolView.setOnClickListener(null);
    llToolView = null;
    llSortView.setOnClickListener(null);
    llSortView = null;
    llDrumView.setOnClickListener(null);
    llDrumView = null;
    llMetronomeView.setOnClickListener(null);
    llMetronomeView = null;
    llTurnerView.setOnClickListener(null);
    llTurnerView = null;
    llLoopView.setOnClickListener(null);
    llLoopView = null;
  }
}

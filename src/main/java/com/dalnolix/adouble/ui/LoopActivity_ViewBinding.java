/*
 * Wires LoopActivity to its layout in one constructor pass. The pass finds 33 views by id and
 * assigns them to the activity's fields. Nine of those views get a debouncing click listener that
 * passes the clicked view to the activity's single onClick. Each clicked view is also held in a
 * private field, so unbind can detach its listener after the activity fields are nulled. The
 * layout must be in place before construction, and unbind may run only once.
 */
package com.dalnolix.adouble.ui;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.myseekbarlibrary.seekbar.CircleSeekBar;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.view.HeaderViewBgWhiteBack;
import com.dalnolix.adouble.view.LoopSeekBar;
import com.dalnolix.adouble.view.VerticalSeekBar;
import com.wang.avi.AVLoadingIndicatorView;

public class LoopActivity_ViewBinding implements Unbinder {
  private LoopActivity target;

  /**
   * Views that received click listeners are kept here, apart from the activity's fields, so unbind
   * can still reach them after the activity reference is cleared.
   */
  private View llLoopPlayClickView;

  private View llLoopRecordClickView;

  private View llLoopStopClickView;

  private View llLoopCycleClickView;

  private View llLoopClearClickView;

  private View llDrumGroupClickView;

  private View llStyleClickView;

  private View llCountdownClickView;

  private View llBangClickView;

  public LoopActivity_ViewBinding(LoopActivity target) {
    // Uses the window's decor view as the search root, so this constructor only works after the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public LoopActivity_ViewBinding(final LoopActivity target, View source) {
    this.target = target;

    // The view is looked up once with findRequiredView and then cast with castView, so the same
    // instance serves both the field and the listener. The description names both bindings, so an
    // error for a missing id says which ones failed.
    View view = Utils.findRequiredView(source, R.id.ll_loop_play, "field 'll_loop_play' and method 'onClick'");
    target.ll_loop_play = Utils.castView(view, R.id.ll_loop_play, "field 'll_loop_play'", LinearLayout.class);
    llLoopPlayClickView = view;
    // Debouncing drops clicks on any debounced view until the main thread re-enables them. Rapid
    // taps across these nine controls therefore reach onClick at most once per main-loop pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_loop_record, "field 'll_loop_record' and method 'onClick'");
    // This view is cast to RelativeLayout, unlike the LinearLayout casts around it. The layout
    // must declare a RelativeLayout or a subclass here, or castView throws IllegalStateException.
    target.ll_loop_record = Utils.castView(view, R.id.ll_loop_record, "field 'll_loop_record'", RelativeLayout.class);
    llLoopRecordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_loop_stop, "field 'll_loop_stop' and method 'onClick'");
    target.ll_loop_stop = Utils.castView(view, R.id.ll_loop_stop, "field 'll_loop_stop'", LinearLayout.class);
    llLoopStopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_loop_cycle, "field 'll_loop_cycle' and method 'onClick'");
    target.ll_loop_cycle = Utils.castView(view, R.id.ll_loop_cycle, "field 'll_loop_cycle'", LinearLayout.class);
    llLoopCycleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_loop_clear, "field 'll_loop_clear' and method 'onClick'");
    target.ll_loop_clear = Utils.castView(view, R.id.ll_loop_clear, "field 'll_loop_clear'", LinearLayout.class);
    llLoopClearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that need no listener use findRequiredViewAsType, which looks up and casts in one
    // call.
    target.iv_loop_play = Utils.findRequiredViewAsType(source, R.id.iv_loop_play, "field 'iv_loop_play'", ImageView.class);
    target.iv_loop_cycle = Utils.findRequiredViewAsType(source, R.id.iv_loop_cycle, "field 'iv_loop_cycle'", ImageView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.head_loop_view = Utils.findRequiredViewAsType(source, R.id.head_loop_view, "field 'head_loop_view'", HeaderViewBgWhiteBack.class);
    view = Utils.findRequiredView(source, R.id.ll_drum_group, "field 'll_drum_group' and method 'onClick'");
    target.ll_drum_group = Utils.castView(view, R.id.ll_drum_group, "field 'll_drum_group'", LinearLayout.class);
    llDrumGroupClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_style, "field 'll_style' and method 'onClick'");
    target.ll_style = Utils.castView(view, R.id.ll_style, "field 'll_style'", LinearLayout.class);
    llStyleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_style_value = Utils.findRequiredViewAsType(source, R.id.tv_style_value, "field 'tv_style_value'", TextView.class);
    target.tv_style_ = Utils.findRequiredViewAsType(source, R.id.tv_style_, "field 'tv_style_'", TextView.class);
    target.tv_drum_group = Utils.findRequiredViewAsType(source, R.id.tv_drum_group, "field 'tv_drum_group'", TextView.class);
    // The seek bar types come from a separate library and from the app's view package. The layout
    // must use these classes or subclasses, or the cast fails during binding.
    target.csb_test = Utils.findRequiredViewAsType(source, R.id.csb_test, "field 'csb_test'", CircleSeekBar.class);
    // The field name differs from the id here: scrollView is read from R.id.baseline and
    // bmpImageView from R.id.bmp_img. Renaming either id in the layout means editing these
    // lookups.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.baseline, "field 'scrollView'", ScrollView.class);
    target.bmpImageView = Utils.findRequiredViewAsType(source, R.id.bmp_img, "field 'bmpImageView'", ImageView.class);
    target.spring_progress_guitar_view = Utils.findRequiredViewAsType(source, R.id.spring_progress_guitar_view, "field 'spring_progress_guitar_view'", VerticalSeekBar.class);
    target.left_view = Utils.findRequiredViewAsType(source, R.id.left_view, "field 'left_view'", VerticalSeekBar.class);
    target.iv_record_finish = Utils.findRequiredViewAsType(source, R.id.iv_record_finish, "field 'iv_record_finish'", ImageView.class);
    target.iv_record_start = Utils.findRequiredViewAsType(source, R.id.iv_record_start, "field 'iv_record_start'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_countdown, "field 'll_countdown' and method 'onClick'");
    target.ll_countdown = Utils.castView(view, R.id.ll_countdown, "field 'll_countdown'", LinearLayout.class);
    llCountdownClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four TextViews are each required separately, so the layout must contain all of tv_1 to
    // tv_4.
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
    target.tv_count_time = Utils.findRequiredViewAsType(source, R.id.tv_count_time, "field 'tv_count_time'", TextView.class);
    target.loop_seekbar = Utils.findRequiredViewAsType(source, R.id.loop_seekbar, "field 'loop_seekbar'", LoopSeekBar.class);
    target.tv_loop_bpm = Utils.findRequiredViewAsType(source, R.id.tv_loop_bpm, "field 'tv_loop_bpm'", TextView.class);
    target.avi_loading = Utils.findRequiredViewAsType(source, R.id.avi_loading, "field 'avi_loading'", AVLoadingIndicatorView.class);
    target.ll_loading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'll_loading'", LinearLayout.class);
    // Only the reference is stored; this binding adds no listener or surface callback to the
    // SurfaceView.
    target.surface_view = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'surface_view'", SurfaceView.class);
    view = Utils.findRequiredView(source, R.id.ll_bang, "field 'll_bang' and method 'onClick'");
    target.ll_bang = Utils.castView(view, R.id.ll_bang, "field 'll_bang'", LinearLayout.class);
    llBangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoopActivity target = this.target;
    // target is read and cleared before any field is touched. A second unbind therefore throws
    // IllegalStateException rather than dereferencing the click-view fields, which are already
    // null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views, so any code reading them
    // after unbind sees null.
    target.ll_loop_play = null;
    target.ll_loop_record = null;
    target.ll_loop_stop = null;
    target.ll_loop_cycle = null;
    target.ll_loop_clear = null;
    target.iv_loop_play = null;
    target.iv_loop_cycle = null;
    target.recycler_view = null;
    target.head_loop_view = null;
    target.ll_drum_group = null;
    target.ll_style = null;
    target.tv_style_value = null;
    target.tv_style_ = null;
    target.tv_drum_group = null;
    target.csb_test = null;
    target.scrollView = null;
    target.bmpImageView = null;
    target.spring_progress_guitar_view = null;
    target.left_view = null;
    target.iv_record_finish = null;
    target.iv_record_start = null;
    target.ll_countdown = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.tv_4 = null;
    target.tv_count_time = null;
    target.loop_seekbar = null;
    target.tv_loop_bpm = null;
    target.avi_loading = null;
    target.ll_loading = null;
    target.surface_view = null;
    target.ll_bang = null;

    // Each anonymous listener captures the activity. Removing it breaks the path from view to
    // activity and stops late clicks from calling onClick after unbind.
    llLoopPlayClickView.setOnClickListener(null);
    llLoopPlayClickView = null;
    llLoopRecordClickView.setOnClickListener(null);
    llLoopRecordClickView = null;
    llLoopStopClickView.setOnClickListener(null);
    llLoopStopClickView = null;
    llLoopCycleClickView.setOnClickListener(null);
    llLoopCycleClickView = null;
    llLoopClearClickView.setOnClickListener(null);
    llLoopClearClickView = null;
    llDrumGroupClickView.setOnClickListener(null);
    llDrumGroupClickView = null;
    llStyleClickView.setOnClickListener(null);
    llStyleClickView = null;
    llCountdownClickView.setOnClickListener(null);
    llCountdownClickView = null;
    llBangClickView.setOnClickListener(null);
    llBangClickView = null;
  }
}

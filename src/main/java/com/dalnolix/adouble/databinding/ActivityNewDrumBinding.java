/*
 * Gives typed access to the twenty required child views of the activity_new_drum layout, whose
 * root is a RelativeLayout. The two inflate overloads inflate that layout without attaching it and
 * pass the root to bind. bind checks each id in the order the fields are declared and stops at the
 * first one that is absent. If all are found, it passes every view to the private constructor. The
 * result is a fixed set of references into one inflated tree; because the fields are final, views
 * swapped into the tree later are not picked up.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.adouble.R;
import com.dalnolix.adouble.view.ArcSeekBar;
import com.dalnolix.adouble.view.HeaderViewBgWhiteBack;
import com.dalnolix.adouble.view.VerticalSeekBar;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * A binding is valid only for the tree it was built from; holding it keeps references to all
 * twenty views and the root.
 */
public final class ActivityNewDrumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The ArcSeekBar, HeaderViewBgWhiteBack and VerticalSeekBar fields are the app's own view
   * classes, so the layout must declare those exact classes (or subclasses) under these ids.
   */
  @NonNull
  public final ArcSeekBar arcSeekBar;

  @NonNull
  public final FrameLayout arcSeekBarWrap;

  @NonNull
  public final AVLoadingIndicatorView aviLoading;

  /**
   * baseline is a vertical ScrollView while scrollView is a HorizontalScrollView, so go by the
   * declared type rather than the field name when scrolling either one.
   */
  @NonNull
  public final ScrollView baseline;

  @NonNull
  public final HeaderViewBgWhiteBack headLoopView;

  @NonNull
  public final LinearLayout llDrumItem;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final RecyclerView recyclerViewDrum;

  @NonNull
  public final RecyclerView recyclerViewStyle;

  @NonNull
  public final RelativeLayout rlJia;

  @NonNull
  public final RelativeLayout rlJian;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final VerticalSeekBar springProgressGuitarView;

  /**
   * tv34, tv38, tv44 and tv68 are four separate required TextViews; removing any one of them from
   * the layout makes bind throw.
   */
  @NonNull
  public final TextView tv34;

  @NonNull
  public final TextView tv38;

  @NonNull
  public final TextView tv44;

  @NonNull
  public final TextView tv68;

  @NonNull
  public final TextView tvCountTime;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvDrumBpm;

  private ActivityNewDrumBinding(@NonNull RelativeLayout rootView,
      @NonNull ArcSeekBar arcSeekBar, @NonNull FrameLayout arcSeekBarWrap,
      @NonNull AVLoadingIndicatorView aviLoading, @NonNull ScrollView baseline,
      @NonNull HeaderViewBgWhiteBack headLoopView, @NonNull LinearLayout llDrumItem,
      @NonNull LinearLayout llLoading, @NonNull RecyclerView recyclerViewDrum,
      @NonNull RecyclerView recyclerViewStyle, @NonNull RelativeLayout rlJia,
      @NonNull RelativeLayout rlJian, @NonNull HorizontalScrollView scrollView,
      @NonNull VerticalSeekBar springProgressGuitarView, @NonNull TextView tv34,
      @NonNull TextView tv38, @NonNull TextView tv44, @NonNull TextView tv68,
      @NonNull TextView tvCountTime, @NonNull TextView tvCountdown, @NonNull TextView tvDrumBpm) {
    this.rootView = rootView;
    this.arcSeekBar = arcSeekBar;
    this.arcSeekBarWrap = arcSeekBarWrap;
    this.aviLoading = aviLoading;
    this.baseline = baseline;
    this.headLoopView = headLoopView;
    this.llDrumItem = llDrumItem;
    this.llLoading = llLoading;
    this.recyclerViewDrum = recyclerViewDrum;
    this.recyclerViewStyle = recyclerViewStyle;
    this.rlJia = rlJia;
    this.rlJian = rlJian;
    this.scrollView = scrollView;
    this.springProgressGuitarView = springProgressGuitarView;
    this.tv34 = tv34;
    this.tv38 = tv38;
    this.tv44 = tv44;
    this.tv68 = tv68;
    this.tvCountTime = tvCountTime;
    this.tvCountdown = tvCountdown;
    this.tvDrumBpm = tvDrumBpm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewDrumBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no layout parameters from its XML
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewDrumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to resolve the root's layout parameters; attaching
    // happens afterwards, and only if asked. With attachToParent true and a null parent, the
    // addView call throws.
    View root = inflater.inflate(R.layout.activity_new_drum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewDrumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.arc_seek_bar;
      // findChildViewById searches below rootView, not rootView itself. Its generic result is cast
      // to ArcSeekBar at this assignment, so a different view class under this id fails with
      // ClassCastException, not through the missing-view path.
      ArcSeekBar arcSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (arcSeekBar == null) {
        break missingId;
      }

      id = R.id.arc_seek_bar_wrap;
      FrameLayout arcSeekBarWrap = ViewBindings.findChildViewById(rootView, id);
      if (arcSeekBarWrap == null) {
        break missingId;
      }

      id = R.id.avi_loading;
      // This view's class comes from an external library, so that library must be on the classpath
      // for the layout to inflate this view.
      AVLoadingIndicatorView aviLoading = ViewBindings.findChildViewById(rootView, id);
      if (aviLoading == null) {
        break missingId;
      }

      id = R.id.baseline;
      ScrollView baseline = ViewBindings.findChildViewById(rootView, id);
      if (baseline == null) {
        break missingId;
      }

      id = R.id.head_loop_view;
      HeaderViewBgWhiteBack headLoopView = ViewBindings.findChildViewById(rootView, id);
      if (headLoopView == null) {
        break missingId;
      }

      id = R.id.ll_drum_item;
      LinearLayout llDrumItem = ViewBindings.findChildViewById(rootView, id);
      if (llDrumItem == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.recycler_view_drum;
      RecyclerView recyclerViewDrum = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDrum == null) {
        break missingId;
      }

      id = R.id.recycler_view_style;
      RecyclerView recyclerViewStyle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewStyle == null) {
        break missingId;
      }

      id = R.id.rl_jia;
      RelativeLayout rlJia = ViewBindings.findChildViewById(rootView, id);
      if (rlJia == null) {
        break missingId;
      }

      id = R.id.rl_jian;
      RelativeLayout rlJian = ViewBindings.findChildViewById(rootView, id);
      if (rlJian == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spring_progress_guitar_view;
      // The lookup for the VerticalSeekBar has the same type rule as the other custom views: a
      // plain SeekBar under spring_progress_guitar_view fails the cast.
      VerticalSeekBar springProgressGuitarView = ViewBindings.findChildViewById(rootView, id);
      if (springProgressGuitarView == null) {
        break missingId;
      }

      id = R.id.tv_34;
      TextView tv34 = ViewBindings.findChildViewById(rootView, id);
      if (tv34 == null) {
        break missingId;
      }

      id = R.id.tv_38;
      TextView tv38 = ViewBindings.findChildViewById(rootView, id);
      if (tv38 == null) {
        break missingId;
      }

      id = R.id.tv_44;
      TextView tv44 = ViewBindings.findChildViewById(rootView, id);
      if (tv44 == null) {
        break missingId;
      }

      id = R.id.tv_68;
      TextView tv68 = ViewBindings.findChildViewById(rootView, id);
      if (tv68 == null) {
        break missingId;
      }

      id = R.id.tv_count_time;
      TextView tvCountTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTime == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_drum_bpm;
      TextView tvDrumBpm = ViewBindings.findChildViewById(rootView, id);
      if (tvDrumBpm == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null. The root is then cast to
      // RelativeLayout, which throws if the layout's root element is a different class.
      return new ActivityNewDrumBinding((RelativeLayout) rootView, arcSeekBar, arcSeekBarWrap,
          aviLoading, baseline, headLoopView, llDrumItem, llLoading, recyclerViewDrum,
          recyclerViewStyle, rlJia, rlJian, scrollView, springProgressGuitarView, tv34, tv38, tv44,
          tv68, tvCountTime, tvCountdown, tvDrumBpm);
    }
    // id still holds the lookup that failed, so its resource name, for example
    // "com.dalnolix.adouble:id/tv_drum_bpm", goes into the message. The exception type is
    // NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if tv_34 and tv_68 are both absent, the check for tv_34 runs first, so only
    // id/tv_34 is reported, and fixing it exposes tv_68 on the next run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

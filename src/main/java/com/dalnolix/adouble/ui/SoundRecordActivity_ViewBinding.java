/*
 * Binds SoundRecordActivity's record Button and its SoundWaveView, and forwards debounced clicks
 * on the button to onViewClicked. unbind clears both fields and the listener, and may run only
 * once.
 */
package com.dalnolix.adouble.ui;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnolix.adouble.R;
import com.dalnolix.adouble.view.SoundWaveView;

public class SoundRecordActivity_ViewBinding implements Unbinder {
  private SoundRecordActivity target;

  private View btRecordView;

  public SoundRecordActivity_ViewBinding(SoundRecordActivity target) {
    // Needs the content view already set, since lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SoundRecordActivity_ViewBinding(final SoundRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btRecord, "field 'btRecord' and method 'onViewClicked'");
    target.btRecord = Utils.castView(view, R.id.btRecord, "field 'btRecord'", Button.class);
    btRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // SoundWaveView is a project class; the lookup throws if the view at this id is another type.
    target.soundWaveView = Utils.findRequiredViewAsType(source, R.id.soundWaveView, "field 'soundWaveView'", SoundWaveView.class);
  }

  @Override
  public void unbind() {
    SoundRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btRecord = null;
    target.soundWaveView = null;

    // The listener captures target, so removing it keeps the button from holding on to the
    // activity.
    btRecordView.setOnClickListener(null);
    btRecordView = null;
  }
}

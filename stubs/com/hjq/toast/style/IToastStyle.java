// Stand-in for ToastUtils' IToastStyle (com.hjq.toast): the look of the toast view and where it shows.
package com.hjq.toast.style;

import android.content.Context;
import android.view.View;

public interface IToastStyle {

    /** The toast's view; its message goes into android:id/message or else its first TextView. */
    View createView(Context context);

    int getGravity();
}

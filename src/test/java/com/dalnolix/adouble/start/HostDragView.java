package com.dalnolix.adouble.start;

import android.content.ClipData;
import android.os.Build;
import android.view.View;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowView;

/**
 * The host's drag and drop (robolectric.properties names it in place of Robolectric's ShadowView, whose other parts it
 * keeps): a phone's window manager takes the drag a view starts, where Robolectric's window has no valid surface and
 * refuses it. The drag is kept here; AppRunner's dragto step hands its events to the window's views, as the system does.
 * Static, so that it serves every view, whatever its own shadow.
 */
@Implements(View.class)
public class HostDragView extends ShadowView {

    /** The drag started last and not yet dropped: whether there is one, its ClipData and local state. */
    public static boolean sStarted;
    public static ClipData sData;
    public static Object sLocalState;

    @Implementation(minSdk = Build.VERSION_CODES.N)
    protected static boolean startDragAndDrop(ClipData data, View.DragShadowBuilder shadowBuilder, Object myLocalState, int flags) {
        sStarted = true;
        sData = data;
        sLocalState = myLocalState;
        return true;
    }
}

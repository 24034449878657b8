// Stand-in for ToastUtils (com.hjq.toast): shows texts in an android.widget.Toast with a styled or custom view, from any thread.
package com.hjq.toast;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.hjq.toast.style.IToastStyle;
import com.hjq.toast.style.ToastAliPayStyle;

public final class ToastUtils {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Application sApplication;
    private static View sView;
    private static int sGravity;
    private static int sXOffset;
    private static int sYOffset;
    private static Toast sToast;

    private ToastUtils() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    public static void initStyle(IToastStyle style) {
        sView = style.createView(getContext());
        setGravity(style.getGravity(), 0, 0);
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        sGravity = gravity;
        sXOffset = xOffset;
        sYOffset = yOffset;
    }

    /** The next toasts show this view; their text goes into its android:id/message or first TextView. */
    public static void setView(View view) {
        sView = view;
    }

    public static View getView() {
        if (sView == null) {
            initStyle(new ToastAliPayStyle(getContext()));
        }
        return sView;
    }

    public static void show(int id) {
        // An id with no resource throws here, unlike the library, which catches that and shows the
        // number itself as text.
        show(getContext().getText(id));
    }

    public static void show(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            HANDLER.post(() -> show(text));
            return;
        }
        View view = getView();
        TextView message = findMessageView(view);
        if (message != null) {
            message.setText(text);
        }
        // One Toast per view: showing it again while it is up only renews its time.
        if (sToast == null || sToast.getView() != view) {
            if (sToast != null) {
                sToast.cancel();
            }
            sToast = new Toast(getContext());
            sToast.setView(view);
        }
        sToast.setGravity(sGravity, sXOffset, sYOffset);
        sToast.setDuration(text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        sToast.show();
    }

    private static TextView findMessageView(View view) {
        View message = view.findViewById(android.R.id.message);
        if (message instanceof TextView) {
            return (TextView) message;
        }
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView child = findMessageView(group.getChildAt(i));
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }

    private static Context getContext() {
        return sApplication != null ? sApplication : Utils.getApp();
    }
}

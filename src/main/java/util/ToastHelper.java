/*
 * Delegates to ToastUtils; show relies on init having been called first with the Application.
 */
package util;

import android.app.Application;

import com.hjq.toast.ToastUtils;

/**
 * 全局吐司: App启动时init, 之后任何线程都可show.
 */
public class ToastHelper {

    public static void init(Application application) {
        ToastUtils.init(application);
    }

    public static void show(String text) {
        ToastUtils.show(text);
    }
}

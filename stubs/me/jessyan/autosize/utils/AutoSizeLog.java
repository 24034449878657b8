// Stand-in for AndroidAutoSize's AutoSizeLog (me.jessyan.autosize): debug lines under the AndroidAutoSize tag.
package me.jessyan.autosize.utils;

import android.util.Log;

public class AutoSizeLog {
    private static final String TAG = "AndroidAutoSize";

    public static void d(String message) {
        Log.d(TAG, message);
    }
}

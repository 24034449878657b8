// Stand-in for AndroidAutoSize's onAdaptListener (me.jessyan.autosize): called around the density change of each activity.
package me.jessyan.autosize;

import android.app.Activity;

public interface onAdaptListener {

    void onAdaptBefore(Object target, Activity activity);

    void onAdaptAfter(Object target, Activity activity);
}

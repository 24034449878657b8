// Stand-in for AndroidAutoSize's AutoSizeConfig (me.jessyan.autosize): the design size, and the activity callbacks that adapt each screen's density to it.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;


import me.jessyan.autosize.internal.CancelAdapt;

public final class AutoSizeConfig {
    private static volatile AutoSizeConfig sInstance;

    private final Application mApplication;
    private int mDesignWidthInDp = 360;
    private int mDesignHeightInDp = 640;
    private boolean mBaseOnWidth = true;
    private boolean mUseDeviceSize = true;
    private boolean mExcludeFontScale;
    private boolean mCustomFragment;
    private onAdaptListener mOnAdaptListener;

    public static AutoSizeConfig getInstance() {
        // one a process: a new App (the host starts one a run) gets its own
        Application app = ActivityThread.currentApplication();
        if (sInstance == null || sInstance.mApplication != app) {
            synchronized (AutoSizeConfig.class) {
                if (sInstance == null || sInstance.mApplication != app) {
                    sInstance = new AutoSizeConfig(app);
                }
            }
        }
        return sInstance;
    }

    private AutoSizeConfig(Application application) {
        mApplication = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                if (mCustomFragment && activity instanceof FragmentActivity) {
                    ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                            new FragmentManager.FragmentLifecycleCallbacks() {
                                @Override
                                public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle state) {
                                    adapt(f, activity);
                                }
                            }, true);
                }
                adapt(activity, activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
    }

    /** Sets the activity's density for what {@code target} (the activity or a fragment of it) lays out next. */
    private void adapt(Object target, Activity activity) {
        if (target instanceof CancelAdapt) {
            cancelAdapt(activity.getResources());
            return;
        }
        if (mOnAdaptListener != null) {
            mOnAdaptListener.onAdaptBefore(target, activity);
        }
        AutoSizeCompat.autoConvertDensity(activity.getResources(),
                mBaseOnWidth ? mDesignWidthInDp : mDesignHeightInDp, mBaseOnWidth);
        if (mOnAdaptListener != null) {
            mOnAdaptListener.onAdaptAfter(target, activity);
        }
    }

    /** Each fragment created adapts its activity's density again; those marked CancelAdapt put it back to the system's. */
    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        mCustomFragment = customFragment;
        return this;
    }

    /** true: text sizes ignore the system font scale. */
    public AutoSizeConfig setExcludeFontScale(boolean excludeFontScale) {
        mExcludeFontScale = excludeFontScale;
        return this;
    }

    boolean isExcludeFontScale() {
        return mExcludeFontScale;
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener onAdaptListener) {
        mOnAdaptListener = onAdaptListener;
        return this;
    }

    public AutoSizeConfig setDesignWidthInDp(int designWidthInDp) {
        mDesignWidthInDp = designWidthInDp;
        return this;
    }

    public AutoSizeConfig setDesignHeightInDp(int designHeightInDp) {
        mDesignHeightInDp = designHeightInDp;
        return this;
    }

    /** true: the screen size includes the system bars. */
    public AutoSizeConfig setUseDeviceSize(boolean useDeviceSize) {
        mUseDeviceSize = useDeviceSize;
        return this;
    }

    public AutoSizeConfig setBaseOnWidth(boolean baseOnWidth) {
        mBaseOnWidth = baseOnWidth;
        return this;
    }

    /** In pixels, in the current orientation. */
    public int getScreenWidth() {
        return getScreenSize().x;
    }

    public int getScreenHeight() {
        return getScreenSize().y;
    }

    private Point getScreenSize() {
        Display display = ((WindowManager) mApplication.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        if (mUseDeviceSize) {
            display.getRealSize(size);
        } else {
            display.getSize(size);
        }
        return size;
    }

    void setDensity(DisplayMetrics metrics, float density, float scaledDensity) {
        metrics.density = density;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        metrics.scaledDensity = scaledDensity;
    }

    private void cancelAdapt(Resources resources) {
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        setDensity(resources.getDisplayMetrics(), system.density, system.scaledDensity);
    }
}

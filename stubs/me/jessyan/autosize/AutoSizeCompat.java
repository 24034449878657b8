// Stand-in for AndroidAutoSize's AutoSizeCompat (me.jessyan.autosize): sets a Resources' density so that the design size in dp fills the screen.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class AutoSizeCompat {

    /**
     * sizeInDp is the design width (isBaseOnWidth) or height that the screen's width or height
     * then measures in dp.
     */
    public static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        float screenSize = isBaseOnWidth ? config.getScreenWidth() : config.getScreenHeight();
        float density = screenSize / sizeInDp;
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        float scaledDensity = config.isExcludeFontScale() ? density : density * system.scaledDensity / system.density;
        config.setDensity(resources.getDisplayMetrics(), density, scaledDensity);
    }
}

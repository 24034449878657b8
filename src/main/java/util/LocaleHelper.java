/*
 * Switches the language by building a Locale from a language code, making it the JVM default, and
 * updating the given context's resource configuration in place.
 */
package util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * 切换语言: 默认Locale和context的资源配置都换成给定的语言.
 */
public class LocaleHelper {

    public static void setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        // Only the locale is changed on a copy of the current configuration, so every other
        // setting carries over.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}

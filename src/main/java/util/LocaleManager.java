/*
 * Stores a language code in private preferences and reads it back. When nothing has been saved, it
 * falls back to the default locale's language.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

/**
 * 保存用户选择的语言(语言代码, 如 "zh"、"en"), 没有选择时用系统语言.
 */
public class LocaleManager {

    private static final String PREFS_NAME = "locale_setting";
    private static final String KEY_LANGUAGE = "language";

    public static String getLanguage(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // The fallback is read at call time, so it follows Locale.getDefault, which
        // LocaleHelper.setLocale also changes.
        return sp.getString(KEY_LANGUAGE, Locale.getDefault().getLanguage());
    }

    public static void saveLanguage(Context context, String language) {
        // apply writes in the background, so getLanguage sees the new value at once, but it may
        // reach disk later.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putString(KEY_LANGUAGE, language).apply();
    }
}

/*
 * Reads boolean flags from one private preferences file and writes whole objects into it as Gson
 * JSON, keyed by the object's fully qualified class name.
 */
package com.dalnolix.adouble.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * SharedPreferences 封装: 布尔开关和整个对象(以类名为键, 存JSON).
 */
public class SPUtil {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void putObject(Context context, Object object) {
        // apply() writes in the background, and a second object of the same class replaces the
        // first; a null object throws from getClass().
        sp(context).edit().putString(object.getClass().getName(), new Gson().toJson(object)).apply();
    }
}

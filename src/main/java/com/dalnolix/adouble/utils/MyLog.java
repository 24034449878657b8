/*
 * Writes error-level Android log lines under one fixed tag, each prefixed.
 */
package com.dalnolix.adouble.utils;

import android.util.Log;

public class MyLog {

    public static void e(String str){
        Log.e("frost","myLog:---> "+str);
    }
}

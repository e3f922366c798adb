/*
 * Thin wrappers over android.util.Log. debug, error and p log under one fixed tag, with p writing
 * a throwable's full stack trace, while e, d and i take the caller's tag.
 */
package com.lorridor.utils;

import android.util.Log;

public class Logger {
    private static final String TAG = "Xsj";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void p(Throwable t) {
        Log.e(TAG, Log.getStackTraceString(t));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}

/*
 * Reads and writes single values in the private preferences file xsj_config of XsjApp's context,
 * fetching the SharedPreferences on every call. Each put uses apply, so the next get sees the new
 * value at once while the disk write happens in the background. A get for a missing key returns
 * the given default.
 */
package com.lorridor.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorridor.XsjApp;

public class SharedPreferencesUtils {
    private static final String FILE_NAME = "xsj_config";

    private static SharedPreferences prefs() {
        return XsjApp.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}

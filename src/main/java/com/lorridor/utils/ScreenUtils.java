/*
 * Keeps the screen's pixel width and height as read once, through the application context, on the
 * first call to instance. Later calls ignore their context and return the same values, even after
 * rotation. getDensity instead reads the density from the passed context on each call.
 */
package com.lorridor.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtils {
    private static ScreenUtils instance;
    private final int screenWidth;
    private final int screenHeight;

    private ScreenUtils(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    public static synchronized ScreenUtils instance(Context context) {
        if (instance == null) {
            instance = new ScreenUtils(context.getApplicationContext());
        }
        return instance;
    }

    public float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }
}

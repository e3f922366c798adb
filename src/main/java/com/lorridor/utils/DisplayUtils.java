/*
 * Copies the screen density and pixel width and height from the given context's resources into
 * static fields each time init is called.
 */
package com.lorridor.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class DisplayUtils {
    private static float density;
    private static int screenWidth;
    private static int screenHeight;

    public static void init(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        density = metrics.density;
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }
}

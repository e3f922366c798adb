/*
 * Writes a search click, with its key and top category, as an info line under the Statistics tag;
 * the context is not used.
 */
package com.lorridor.statistics;

import android.content.Context;

import com.lorridor.utils.Logger;

/**
 * Records user events in the app's log.
 */
public class StatisticsUtils {
    private static final String TAG = "Statistics";

    public static void addSearchOnClickEvent(Context context, String searchKey, String topCategory) {
        Logger.i(TAG, "search_click key=" + searchKey + " topCategory=" + topCategory);
    }
}

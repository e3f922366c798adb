// Stand-in for Alibaba Baichuan trade SDK's AlibcTradeSDK (SDK not served by any registry):
// init succeeds at once on the caller's thread; the taoke params are kept in memory.
package com.alibaba.baichuan.android.trade;

import android.app.Application;
import android.util.Log;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

public class AlibcTradeSDK {
    private static final String TAG = "AlibcTradeSDK";
    private static AlibcTaokeParams taokeParams;

    public static void asyncInit(Application app, AlibcTradeInitCallback callback) {
        Log.i(TAG, "trade SDK initialised for " + app.getPackageName());
        callback.onSuccess();
    }

    public static void setTaokeParams(AlibcTaokeParams params) {
        taokeParams = params;
        Log.i(TAG, "taoke params set: " + params);
    }
}

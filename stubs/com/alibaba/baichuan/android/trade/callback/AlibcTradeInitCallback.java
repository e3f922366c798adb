// Stand-in for Alibaba Baichuan trade SDK's AlibcTradeInitCallback (SDK not served by any registry).
package com.alibaba.baichuan.android.trade.callback;

public interface AlibcTradeInitCallback {
    void onSuccess();

    void onFailure(int code, String msg);
}

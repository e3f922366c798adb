// Stand-in for Alibaba Baichuan's AlibcLoginCallback (Taobao login SDK not served by any registry).
package com.alibaba.baichuan.trade.biz.login;

public interface AlibcLoginCallback {
    void onSuccess(int code);

    void onFailure(int code, String msg);
}

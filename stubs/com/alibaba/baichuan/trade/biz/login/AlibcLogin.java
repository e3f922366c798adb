// Stand-in for Alibaba Baichuan's AlibcLogin, the Taobao sign-in (SDK not served by any registry).
// showLogin signs a local in-memory session in, logout signs it out; both report success on the
// caller's thread. getSession is null until the first sign-in and stays (logged out) after logout.
package com.alibaba.baichuan.trade.biz.login;

import android.util.Log;

public class AlibcLogin {
    public static final int RESULT_OK = 0;
    private static final String TAG = "AlibcLogin";
    private static final AlibcLogin INSTANCE = new AlibcLogin();
    private Session session;

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public Session getSession() {
        return session;
    }

    public boolean isLogin() {
        return session != null && session.loginTime > 0;
    }

    public void showLogin(AlibcLoginCallback callback) {
        if (session == null) {
            session = new Session();
        }
        session.loginTime = System.currentTimeMillis();
        Log.i(TAG, "taobao session signed in");
        callback.onSuccess(RESULT_OK);
    }

    public void logout(AlibcLoginCallback callback) {
        if (session != null) {
            session.loginTime = 0;
        }
        Log.i(TAG, "taobao session signed out");
        callback.onSuccess(RESULT_OK);
    }

    public static class Session {
        public long loginTime;
    }
}

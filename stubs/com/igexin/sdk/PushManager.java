// Stand-in for the Getui push SDK's PushManager (not served by any registry): keeps the on/off
// state and logs each change under the tag "PushManager".
package com.igexin.sdk;

import android.content.Context;
import android.util.Log;

public class PushManager {
    private static final String TAG = "PushManager";
    private static final PushManager INSTANCE = new PushManager();
    private boolean pushOn;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void turnOnPush(Context context) {
        pushOn = true;
        Log.i(TAG, "push turned on for " + context.getPackageName());
    }

    public void turnOffPush(Context context) {
        pushOn = false;
        Log.i(TAG, "push turned off for " + context.getPackageName());
    }
}

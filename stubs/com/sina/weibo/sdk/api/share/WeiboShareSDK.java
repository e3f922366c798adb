// Stand-in for the Weibo share SDK's WeiboShareSDK (not served by any registry): the API it
// creates registers the app key in memory and logs it.
package com.sina.weibo.sdk.api.share;

import android.content.Context;
import android.util.Log;

public class WeiboShareSDK {

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new WeiboShareAPI(context, appKey);
    }

    private static class WeiboShareAPI implements IWeiboShareAPI {
        private final Context context;
        private final String appKey;
        private boolean registered;

        WeiboShareAPI(Context context, String appKey) {
            this.context = context;
            this.appKey = appKey;
        }

        @Override
        public boolean registerApp() {
            registered = appKey != null && !appKey.isEmpty();
            Log.i("WeiboShareSDK", "app key " + appKey + " registered for "
                    + context.getPackageName() + ": " + registered);
            return registered;
        }
    }
}

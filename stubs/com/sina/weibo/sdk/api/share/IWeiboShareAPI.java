// Stand-in for the Weibo share SDK's IWeiboShareAPI (not served by any registry).
package com.sina.weibo.sdk.api.share;

public interface IWeiboShareAPI {
    boolean registerApp();
}

// Stand-in for the Weibo SDK's WeiboAuthListener (not served by any registry); no member is called.
package com.sina.weibo.sdk.auth;

public interface WeiboAuthListener {
}

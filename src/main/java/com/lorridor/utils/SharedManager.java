package com.lorridor.utils;

import android.app.Activity;
import android.graphics.Bitmap;

import com.lorridor.XsjApp;
import com.lorridor.listener.OnWechatListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

public class SharedManager {

    /**
     * Sends a web page to WeChat: wxFlag 1 to the timeline, otherwise to a chat. The bitmap, when
     * there is one, becomes the thumbnail. The listener hears the result; a refused send is a
     * failure straight away.
     */
    public static void shareToWx(Activity activity, int wxFlag, String title, String desc, String url,
                                 String img, Bitmap bitmap, OnWechatListener listener) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;
        if (bitmap != null) {
            msg.setThumbImage(bitmap);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = wxFlag == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        XsjApp.getInstance().setWechatListener(listener);
        if (!XsjApp.getInstance().getWeixinApi().sendReq(req)) {
            Logger.error("分享到微信失败");
            listener.callback(false);
        }
    }
}

/*
 * Builds a WeChat web-page share request with the OpenSDK and sends it. shareWeb sends to a chat,
 * and send is the common step that the sibling share helpers call with their own scene. Each call
 * creates and registers a new API handle before sending.
 */
package com.t17337715844.wek.wxapi;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 分享网页到微信好友
 */
public class WxShareUtils {

    public static void shareWeb(Context context, String appId, String webUrl, String title, String description, Bitmap thumb) {
        send(context, appId, webUrl, title, description, thumb, SendMessageToWX.Req.WXSceneSession);
    }

    /** Sends the web page to WeChat, to a chat (WXSceneSession) or to Moments (WXSceneTimeline). */
    static void send(Context context, String appId, String webUrl, String title, String description, Bitmap thumb, int scene) {
        // The handle is registered with the same appId before sendReq, so the request goes out
        // under that app.
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        if (thumb != null) {
            // The thumbnail is a new 120 by 120 scaled copy of thumb; a null thumb sends the
            // message with no image.
            msg.setThumbImage(Bitmap.createScaledBitmap(thumb, 120, 120, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is the current time in milliseconds, so two shares in the same
        // millisecond get the same id.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }
}

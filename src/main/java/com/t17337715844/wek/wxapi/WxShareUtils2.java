/*
 * Shares a web page to WeChat Moments by passing every argument to WxShareUtils.send with the
 * timeline scene.
 */
package com.t17337715844.wek.wxapi;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

/**
 * 分享网页到微信朋友圈
 */
public class WxShareUtils2 {

    public static void shareWeb(Context context, String appId, String webUrl, String title, String description, Bitmap thumb) {
        WxShareUtils.send(context, appId, webUrl, title, description, thumb, SendMessageToWX.Req.WXSceneTimeline);
    }
}

/*
 * Shares a web page to a WeChat chat with only a title: the description and thumbnail go to
 * WxShareUtils.send as null.
 */
package com.t17337715844.wek.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

/**
 * 分享网页到微信好友（只有标题）
 */
public class WxShareUtils3 {

    public static void shareWeb(Context context, String appId, String webUrl, String title) {
        WxShareUtils.send(context, appId, webUrl, title, null, null, SendMessageToWX.Req.WXSceneSession);
    }
}

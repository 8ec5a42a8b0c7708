/*
 * Shares a web page through ShareSDK: title, text, link and image address are copied into share
 * parameters and handed to a Platform built on the given context.
 */
package com.cydenex.material.util;

import android.content.Context;

import cn.sharesdk.framework.Platform;

/**
 * 分享
 */
public class ShareSDKUtil {

    /**
     * 分享网页链接到platformName（如Wechat.NAME）；type 0 为网页
     */
    public static void GeneralUrlShare(Context context, String platformName, String title, String text,
                                       String url, String imageUrl, int type) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setText(text);
        sp.setUrl(url);
        sp.setImageUrl(imageUrl);
        new Platform(context).share(sp);
    }
}

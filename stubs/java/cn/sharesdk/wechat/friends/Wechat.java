// Stand-in for the ShareSDK sharing service (cn.sharesdk), written from the app's callers.
package cn.sharesdk.wechat.friends;

/**
 * The WeChat friends platform; the app only names it.
 */
public class Wechat {

    /**
     * Not a Platform here, unlike ShareSDK's Wechat, so it cannot share.
     */
    public static final String NAME = "Wechat";
}

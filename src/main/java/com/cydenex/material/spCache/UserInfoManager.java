/*
 * Keeps the login token and the user profile as Gson JSON strings in shared preferences, and holds
 * each in a static field so that later reads skip parsing. Each save writes both the preference
 * and the field, and each delete clears both. Each getter returns the field and reads preferences
 * only while the field is null. If nothing is stored, getString yields null, Gson turns that into
 * null, and the getter returns null and tries storage again on its next call.
 */
package com.cydenex.material.spCache;

import cn.droidlover.xdroidmvp.cache.SharedPref;

import com.google.gson.Gson;
import com.cydenex.material.App;
import com.cydenex.material.ui.login.bean.TokenBean;
import com.cydenex.material.ui.login.bean.UserBean;

public class UserInfoManager {


    private final static String USER_KEY = "sp_user_token";
    private static final String USER_INFO = "sp_user_info";
    private static final String USER_Huanxin = "sp_user_huanxin";
    private static final String USER_City = "sp_user_city";

    /**
     * Null means not loaded yet or cleared; the getters use it as their cue to read storage again.
     */
    private static TokenBean tokenBean;
    private static UserBean userBean;


    /**
     * 保存用户ｔｏｋｅｎ
     */
    public static void saveUserToken(TokenBean tokenBean) {
        // Storage is written before the field, so a later getUserToken sees the same token even
        // after the process restarts.
        SharedPref.getInstance(App.getInstance()).putString(USER_KEY, new Gson().toJson(tokenBean));
        UserInfoManager.tokenBean = tokenBean;
    }

    /**
     * 删除用户ｔｏｋｅｎ
     */
    public static void delectUserToken() {
        SharedPref.getInstance(App.getInstance()).remove(USER_KEY);
        tokenBean = null;
    }

    /**
     * 获取ｔｏｋｅｎ
     */
    public static TokenBean getUserToken() {
        if (tokenBean == null) {
            String tokenJson = SharedPref.getInstance(App.getInstance()).getString(USER_KEY, null);
            // With no stored entry, tokenJson is null and Gson returns null, so the field stays
            // null.
            tokenBean = (new Gson()).fromJson(tokenJson, TokenBean.class);
        }
        return tokenBean;
    }

    /**
     * 保存用户
     */
    public static void saveUserInfo(UserBean userBean) {
        SharedPref.getInstance(App.getInstance()).putString(USER_INFO, new Gson().toJson(userBean));
        UserInfoManager.userBean = userBean;
    }

    /**
     * 删除用户
     */
    public static void delectUserInfo() {
        SharedPref.getInstance(App.getInstance()).remove(USER_INFO);
        userBean = null;
    }

    /**
     * 获取用户
     */
    public static UserBean getUserInfo() {
        if (userBean == null) {
            String userInfos = SharedPref.getInstance(App.getInstance()).getString(USER_INFO, null);
            // Same lazy load as the token: a missing entry leaves userBean null and the next call
            // reads storage again.
            userBean = (new Gson()).fromJson(userInfos, UserBean.class);
        }
        return userBean;
    }


}

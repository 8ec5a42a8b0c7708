/*
 * Sets up an activity's status bar: making it transparent with content drawn beneath it, giving it
 * a colour, and switching its text between dark and light. The text switch acts only from Android
 * 6.0 on; androidSystem reports which case applies, and every text-colour call passes that value
 * to setLightStatusBar, which otherwise returns early. The combined transparency calls make the
 * bar transparent first and set the text colour second, because transparencyBar replaces the decor
 * view's system UI flags.
 */
package com.cydenex.material.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏：透明状态栏、状态栏颜色、状态栏文字深浅色
 */
public class StatusBarUtil {

    /**
     * androidSystem: the status bar text colour cannot be changed (before Android 6.0)
     */
    public static final int SYSTEM_OTHER = 0;
    /**
     * androidSystem: Android 6.0 and later, text colour set by SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
     */
    public static final int SYSTEM_ANDROID_M = 3;

    /**
     * 透明状态栏，内容延伸到状态栏下
     */
    public static void transparencyBar(Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // This replaces all visibility flags, clearing any earlier light-status-bar flag, so
            // text colour must be set afterwards.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // setStatusBarColor takes effect only while the window draws the system bar
            // backgrounds.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            // Before Lollipop there is no status bar colour, so the translucent flag is the only
            // way to draw under the bar.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 透明状态栏，黑色字体
     */
    public static void transparencyBarLight(Activity activity) {
        transparencyBar(activity);
        statusBarLightMode(activity, androidSystem(activity));
    }

    /**
     * 透明状态栏，白色字体
     */
    public static void transparencyBarLights(Activity activity) {
        transparencyBar(activity);
        statusBarDarkMode(activity, androidSystem(activity));
    }

    /**
     * 设置状态栏颜色，colorId为颜色资源id
     */
    public static void setStatusBarColor(Activity activity, int colorId) {
        // Below Lollipop the call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(activity, colorId));
        }
    }

    /**
     * 状态栏黑色字体
     */
    public static void StatusBarLightMode(Activity activity) {
        statusBarLightMode(activity, androidSystem(activity));
    }

    /**
     * 能否修改状态栏字体颜色
     */
    public static int androidSystem(Activity activity) {
        // Example: API 23 or higher gives 3, API 22 gives 0.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? SYSTEM_ANDROID_M : SYSTEM_OTHER;
    }

    /**
     * 状态栏黑色字体（白色背景时用）
     */
    public static void statusBarLightMode(Activity activity, int type) {
        setLightStatusBar(activity, type, true);
    }

    /**
     * 状态栏白色字体（恢复默认）
     */
    public static void statusBarDarkMode(Activity activity, int type) {
        setLightStatusBar(activity, type, false);
    }

    private static void setLightStatusBar(Activity activity, int type, boolean light) {
        if (type != SYSTEM_ANDROID_M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // Read-modify-write keeps the layout flags set by transparencyBar and changes only the
        // light-status-bar bit.
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}

/*
 * Wraps a PopupWindow configured through a Builder. The builder collects the layout, animation,
 * focus and touch options and the view callback. build() inflates the layout, applies the options
 * and hands the views to the callback before it returns. showAsBottom then dims the activity
 * window if asked and shows the popup at the bottom. With dimming on, a dismiss listener sets full
 * opacity back, so each show and dismiss pair dims and undims once.
 */
package com.cydenex.material.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow built from a layout; the caller finishes its views in ViewClickListener before it
 * is shown.
 */
public class CommonPopWindow {

    /**
     * Held so its window's alpha can be changed for dimming.
     */
    private final Activity activity;
    private final PopupWindow mPopupWindow;
    private final boolean backgroundDark;

    public interface ViewClickListener {
        void getChildView(PopupWindow mPopupWindow, View view, int layoutResId);
    }

    private CommonPopWindow(Activity activity, Builder builder) {
        this.activity = activity;
        this.backgroundDark = builder.backgroundDark;
        // Inflated with no parent, so layout params on the layout's root are not applied; the
        // popup's size comes from the WRAP_CONTENT values on the next line.
        View view = LayoutInflater.from(activity).inflate(builder.layoutResId, null);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Without a background drawable, dismissing on an outside touch does not work on some
        // platform versions; a transparent one keeps the layout's own look.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setFocusable(builder.focusable);
        mPopupWindow.setOutsideTouchable(builder.outsideTouchable);
        // Builder default 0 means no animation, because PopupWindow treats 0 as none and -1 as the
        // system default.
        mPopupWindow.setAnimationStyle(builder.animationStyle);
        if (backgroundDark) {
            // Registered only when dimming is on, so a popup without dimming never touches the
            // window alpha.
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1f);
                }
            });
        }
        // setViewOnClickListener must have been called, because listener is used here without a
        // check. This runs during construction, before any show.
        builder.listener.getChildView(mPopupWindow, view, builder.layoutResId);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * 在屏幕底部显示
     */
    public CommonPopWindow showAsBottom(View anchor) {
        if (backgroundDark) {
            // 0.5 halves the activity window's opacity until the dismiss listener sets it back to
            // 1.
            setBackgroundAlpha(0.5f);
        }
        // The anchor supplies the window token; placement comes from Gravity.BOTTOM with no
        // offset.
        mPopupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        return this;
    }

    /**
     * Changes the attributes of the whole activity window, so everything behind the popup dims
     * together.
     */
    private void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Every option starts at its Java default: layout 0, animation 0, no listener and all flags
     * false. So setView and setViewOnClickListener must be called before build, and an
     * unconfigured popup is not focusable.
     */
    public static class Builder {
        private int layoutResId;
        private int animationStyle;
        private ViewClickListener listener;
        private boolean backgroundDark;
        private boolean focusable;
        private boolean outsideTouchable;

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setViewOnClickListener(ViewClickListener listener) {
            this.listener = listener;
            return this;
        }

        //是否设置背景变暗
        public Builder setBackgroundDarkEnable(boolean backgroundDark) {
            this.backgroundDark = backgroundDark;
            return this;
        }

        public Builder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        //非PopupWindow区域是否可触摸
        public Builder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        /**
         * Each call inflates the layout again and builds a new popup, so one builder can produce
         * several independent popups.
         */
        public CommonPopWindow build(Activity activity) {
            return new CommonPopWindow(activity, this);
        }
    }
}

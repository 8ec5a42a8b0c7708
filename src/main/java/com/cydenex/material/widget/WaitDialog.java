/*
 * Builds and shows a progress dialog in one call: the Builder stores a message and a window
 * animation style, and show assembles a centered vertical layout with a spinner above the message,
 * puts it in a new BaseDialog and returns it already showing.
 */
package com.cydenex.material.widget;

import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cydenex.material.base.BaseDialog;
import com.cydenex.material.util.UIUtils;

/**
 * 等待对话框：不可取消的进度圈和提示文字
 */
public final class WaitDialog {

    public static final class Builder {

        private final FragmentActivity activity;
        private CharSequence message;
        private int animStyle;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            return this;
        }

        public BaseDialog show() {
            // 20 dp converted to pixels frames the content on all sides; the message sits half
            // that distance below the spinner.
            int padding = UIUtils.dip2px(activity, 20);
            LinearLayout layout = new LinearLayout(activity);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            layout.setPadding(padding, padding, padding, padding);
            layout.addView(new ProgressBar(activity));
            TextView text = new TextView(activity);
            // A null message leaves the text empty.
            text.setText(message);
            text.setPadding(0, padding / 2, 0, 0);
            layout.addView(text);

            BaseDialog dialog = new BaseDialog(activity);
            dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(layout);
            // Neither back nor an outside tap can close it, so the caller must dismiss the
            // returned dialog.
            dialog.setCancelable(false);
            dialog.getWindow().setWindowAnimations(animStyle);
            dialog.show();
            return dialog;
        }
    }
}

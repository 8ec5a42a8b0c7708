/*
 * Dialog using the dialog_loading layout and CommonDialog theme, sized to 45% of the display width
 * with content height, on a transparent, undimmed background. show(boolean) sets cancelability
 * before showing and returns this instance as the Dialog.
 */
package com.cydenex.material.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.cydenex.material.R;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        this(context, R.style.CommonDialog);
    }

    private LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();

    }

    /**
     * This constructor skips init, so neither the layout nor the window sizing is applied.
     */
    protected LoadingDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void init() {
        View view = View.inflate(getContext(), R.layout.dialog_loading, null);
        setContentView(view);


        android.view.WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        Display defaultDisplay = this.getWindow().getWindowManager().getDefaultDisplay();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // For example, a 1080-pixel-wide display gives a width of 486 pixels.
        lp.width = (int) (defaultDisplay.getWidth() * .45);
        this.getWindow().setAttributes(lp);

        //背景
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        //背景黑暗度
        lp.dimAmount = 0f;
        // Applied a second time because dimAmount was changed after the first setAttributes call.
        this.getWindow().setAttributes(lp);



    }

    public LoadingDialog show(boolean cancelable) {
        setCancelable(cancelable);
        show();
        return this;
    }
}

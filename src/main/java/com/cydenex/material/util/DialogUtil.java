/*
 * Static helpers that build alert dialogs in code and report the result through small callback
 * interfaces. dialogText and dialogIntroduction send both their button clicks and a cancel to the
 * listener. dialogOrderDetails replaces the positive button's handler after show, so invalid input
 * keeps the dialog open. All of them need an Activity, and none returns the dialog.
 */
package com.cydenex.material.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * 通用对话框
 */
public class DialogUtil {

    /**
     * At most one of the two methods runs per dialog; a dismiss from outside the dialog calls
     * neither.
     */
    public interface DialogClickLisenter {
        void confirm();

        void cancel();
    }

    /**
     * 报价对话框（BjDetailsActivity自己创建对话框）
     */
    public interface DialogClickLisenters {
        void confirm(String monthPrice, String price, String prepay, String supplyMobile, String code, String note, Dialog dialog);

        void cancel();
    }

    public interface DialogConfirmClickLisenter {
        /**
         * What the three strings mean depends on the caller; dialogOrderDetails puts the entered
         * text in s1 and s3.
         */
        void confirm(String s1, String s2, String s3);
    }

    public interface DialogCancelClickLisenter {
        void cancel();
    }

    /**
     * 确认对话框：确定调用confirm，取消或返回调用cancel
     */
    public static void dialogText(Activity activity, String content, final DialogClickLisenter lisenter) {
        // Built and shown in one chain; the dialog object is not kept, so callers cannot dismiss
        // it later.
        new AlertDialog.Builder(activity)
                .setMessage(content)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A button click dismisses without cancelling, so the cancel listener
                        // below does not fire again; cancel runs once.
                        lisenter.cancel();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        lisenter.confirm();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        lisenter.cancel();
                    }
                })
                .show();
    }

    /**
     * 单个输入框的对话框。type 0 为数字（修改价格、签收数量），type 2 为文字（标题）。
     * The entered text is passed as the first and the third argument, "" as the second; empty
     * input is refused and the dialog stays open.
     */
    public static void dialogOrderDetails(Activity activity, final int type, String title, final String hint,
                                          final DialogConfirmClickLisenter lisenter) {
        final EditText edit = new EditText(activity);
        edit.setHint(hint);
        edit.setSingleLine(true);
        if (type == 0) {
            // The decimal flag allows one point but no minus sign, so negative values cannot be
            // typed. Any type other than 0 keeps the default text input.
            edit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        FrameLayout frame = new FrameLayout(activity);
        int padding = UIUtils.dip2px(activity, 20);
        // 20 dp on the sides, half that on top and none at the bottom.
        frame.setPadding(padding, padding / 2, padding, 0);
        frame.addView(edit);

        // Both buttons get null listeners here. The negative one still dismisses by default, and
        // the positive one gets its own handler after show, because a handler set here would
        // always close the dialog.
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(frame)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", null)
                .show();
        // 输入为空时不关闭对话框
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // trim makes input of only spaces count as empty; for example, "  " becomes "" and
                // is refused.
                String text = edit.getText().toString().trim();
                // For type 0, text such as "1.2" passes but "." fails parseDouble and is refused,
                // with the hint shown as the toast. Other types accept any non-empty text.
                if (StringUtil.isEmpty(text) || (type == 0 && !isNumber(text))) {
                    ToastUtil.showShortToast(hint);
                    return;
                }
                // The dialog is closed before confirm runs.
                dialog.dismiss();
                lisenter.confirm(text, "", text);
            }
        });
    }

    /**
     * Accepts whatever Double.parseDouble accepts, so ".5" and "5." both pass, as 0.5 and 5.0.
     */
    private static boolean isNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 供应商简介：头像、名称和完整简介，关闭时调用cancel
     */
    public static void dialogIntroduction(Activity activity, String logo, String nickname, String content,
                                          final DialogCancelClickLisenter lisenter) {
        int padding = UIUtils.dip2px(activity, 20);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        // 20 dp of padding on the top and sides, none at the bottom.
        layout.setPadding(padding, padding, padding, 0);

        LinearLayout head = new LinearLayout(activity);
        head.setOrientation(LinearLayout.HORIZONTAL);
        head.setGravity(Gravity.CENTER_VERTICAL);
        ImageView logoView = new ImageView(activity);
        int logoSize = UIUtils.dip2px(activity, 48);
        head.addView(logoView, new LinearLayout.LayoutParams(logoSize, logoSize));
        // Glide loads the logo asynchronously into the 48 dp view, tied to the activity's
        // lifecycle.
        Glide.with(activity).load(logo).into(logoView);
        TextView name = new TextView(activity);
        name.setText(nickname);
        name.setTextSize(16);
        name.setTypeface(Typeface.DEFAULT_BOLD);
        name.setPadding(padding / 2, 0, 0, 0);
        head.addView(name);
        layout.addView(head);

        // The ScrollView lets a long introduction scroll inside the dialog while the logo and name
        // row stays fixed above it.
        ScrollView scroll = new ScrollView(activity);
        TextView text = new TextView(activity);
        text.setText(content);
        text.setTextSize(14);
        text.setPadding(0, padding / 2, 0, 0);
        scroll.addView(text);
        layout.addView(scroll);

        new AlertDialog.Builder(activity)
                .setView(layout)
                .setPositiveButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        lisenter.cancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Back press and outside touch also end here, so this callback type has no
                        // confirm path.
                        lisenter.cancel();
                    }
                })
                .show();
    }
}

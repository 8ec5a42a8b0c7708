package com.cydenex.material.util;

import android.widget.Toast;

import com.cydenex.material.App;

/**
 * Toasts without a Context: the application context is used. A new message replaces the one
 * still showing.
 */
public class ToastUtil {

    private static Toast toast;

    public static void showShortToast(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(String msg, int duration) {
        if (toast != null) {
            // Cancelling the previous toast makes the new message show at once instead of queueing
            // behind it.
            toast.cancel();
        }
        // Built on the application context, so the static field holds no activity.
        toast = Toast.makeText(App.getInstance(), msg, duration);
        toast.show();
    }
}

/*
 * Requests Android runtime permissions and reports the outcome by calling annotated methods on the
 * activity. A request built with with, setRequestCode and permissions first checks each
 * permission; if all are granted it calls the OnMPermissionGranted handler at once, otherwise it
 * asks the system for the missing ones. The system's answer reaches the activity, which must pass
 * it to the static onRequestPermissionsResult. Both paths reach the handlers through invoke, which
 * selects them by annotation type and request code.
 */
package com.cydenex.material.util.MPermission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请。结果通过注解方法回调：
 * MPermission.with(activity).setRequestCode(code).permissions(perms).request();
 * the activity forwards onRequestPermissionsResult to {@link #onRequestPermissionsResult}.
 */
public class MPermission {

    private static final String TAG = "MPermission";

    private final Activity activity;
    /**
     * Stays 0 unless setRequestCode is called; the handlers' annotations must carry the same code.
     */
    private int requestCode;
    private String[] permissions;

    private MPermission(Activity activity) {
        this.activity = activity;
    }

    public static MPermission with(Activity activity) {
        return new MPermission(activity);
    }

    public MPermission setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public MPermission permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /**
     * 已全部授权时直接回调OnMPermissionGranted，否则向系统申请未授权的权限
     */
    public void request() {
        // Only permissions not yet granted go to the system, so a partly granted set asks just for
        // the rest.
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // With nothing missing no dialog appears and the granted handler runs synchronously inside
        // request.
        if (denied.isEmpty()) {
            invoke(activity, OnMPermissionGranted.class, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), requestCode);
        }
    }

    /**
     * 系统授权结果：全部允许→OnMPermissionGranted；被拒绝→OnMPermissionDenied；
     * 拒绝且不再询问→OnMPermissionNeverAskAgain（没有时→OnMPermissionDenied）
     */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // an interrupted request comes back with no results and counts as denied
        boolean granted = grantResults.length > 0;
        boolean neverAskAgain = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                // After a denial, a false rationale answer means the user chose not to be asked
                // again.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    neverAskAgain = true;
                }
            }
        }
        if (granted) {
            invoke(activity, OnMPermissionGranted.class, requestCode);
        } else if (!neverAskAgain || !invoke(activity, OnMPermissionNeverAskAgain.class, requestCode)) {
            invoke(activity, OnMPermissionDenied.class, requestCode);
        }
    }

    /**
     * 打印各权限的授权状态（仅日志）
     */
    public static void printMPermissionResult(boolean preRequest, Activity activity, String[] permissions) {
        for (String permission : permissions) {
            boolean granted = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
            Log.i(TAG, (preRequest ? "before request: " : "after request: ") + permission + (granted ? " granted" : " denied"));
        }
    }

    /**
     * Calls the public no-argument methods carrying the annotation with this request code;
     * returns whether there was one.
     */
    private static boolean invoke(Activity activity, Class<? extends Annotation> type, int requestCode) {
        boolean found = false;
        // getMethods lists only public methods, inherited ones included, so a private handler is
        // never found.
        for (Method method : activity.getClass().getMethods()) {
            Annotation annotation = method.getAnnotation(type);
            if (annotation == null || method.getParameterTypes().length != 0) {
                continue;
            }
            try {
                // The value is read reflectively because the three annotation types share no
                // common interface.
                if ((Integer) type.getMethod("value").invoke(annotation) == requestCode) {
                    found = true;
                    method.invoke(activity);
                }
            } catch (InvocationTargetException e) {
                // The handler's own exception is rethrown as the cause, not the reflection
                // wrapper.
                throw new RuntimeException(e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
        // Every matching method has run; found is true if at least one did.
        return found;
    }
}

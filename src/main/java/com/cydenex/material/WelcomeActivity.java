/*
 * Shows the launch layout and, as soon as it is created, asks for storage, camera and
 * coarse-location permissions through MPermission. The system result is handed back to
 * MPermission, which calls the method annotated with the matching request code. When the
 * permissions are granted, the screen waits three seconds, opens the login screen and closes
 * itself.
 */
package com.cydenex.material;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.cydenex.material.ui.login.activity.LoginActivity;
import com.cydenex.material.util.MPermission.MPermission;
import com.cydenex.material.util.MPermission.OnMPermissionDenied;
import com.cydenex.material.util.MPermission.OnMPermissionGranted;
import com.cydenex.material.util.MPermission.OnMPermissionNeverAskAgain;

public class WelcomeActivity extends Activity {
    /**
     * The same constant goes to setRequestCode and into the annotations below, and that is how a
     * result finds its handler. Annotation values must be compile-time constants, which this final
     * field with a literal initializer is.
     */
    private final int BASIC_PERMISSION_REQUEST_CODE = 110;
    /**
     * 权限列表
     */
    private final String[] BASIC_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lunch_activity);
        requestBasicPermission();
    }

    /**
     * 申请权限
     */
    private void requestBasicPermission() {
        MPermission.printMPermissionResult(true, this, BASIC_PERMISSIONS);

        MPermission.with(WelcomeActivity.this)
                .setRequestCode(BASIC_PERMISSION_REQUEST_CODE)
                .permissions(BASIC_PERMISSIONS)
                .request();
    }

    //-------------------------------权限申请----------------------------------------
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Without this forward, MPermission would never see the result and neither annotated
        // handler would run.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @OnMPermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionSuccess() {
        //授权成功之后，延时进入登录页
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LoginActivity.toLoginActivity(WelcomeActivity.this);
                // Finishing after starting login takes this screen off the back stack, so Back
                // from login does not return here.
                finish();
            }
        }, 3000);
    }

    @OnMPermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    @OnMPermissionNeverAskAgain(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionFailed() {
    }
}

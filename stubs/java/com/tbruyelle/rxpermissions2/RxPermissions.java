// Stand-in for RxPermissions 0.9 (com.tbruyelle.rxpermissions2), written from the app's callers.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * Answers from the permissions the app holds when subscribed to (ContextCompat.checkSelfPermission),
 * on the subscribing thread; it shows no system dialog itself.
 */
public class RxPermissions {

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** One value: true when every permission is granted. */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions).all(permission -> permission.granted).toObservable();
    }

    /** One Permission per name, in order. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(() -> {
            List<Permission> result = new ArrayList<>();
            for (String name : permissions) {
                // Unlike the library, a permission not yet held is reported as denied without ever
                // asking the user.
                result.add(new Permission(ContextCompat.checkSelfPermission(activity, name)
                        == PackageManager.PERMISSION_GRANTED));
            }
            return Observable.fromIterable(result);
        });
    }
}

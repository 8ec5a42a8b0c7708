// Stand-in for RxPermissions 0.9 (com.tbruyelle.rxpermissions2), written from the app's callers.
package com.tbruyelle.rxpermissions2;

/**
 * Whether the app holds one permission.
 */
public class Permission {

    public final boolean granted;

    public Permission(boolean granted) {
        this.granted = granted;
    }
}

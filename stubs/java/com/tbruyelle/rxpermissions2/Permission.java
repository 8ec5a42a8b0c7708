// Stand-in for RxPermissions 0.9 (com.tbruyelle.rxpermissions2), written from the app's callers.
package com.tbruyelle.rxpermissions2;

/**
 * One permission and whether the app holds it.
 */
public class Permission {

    public final String name;
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}

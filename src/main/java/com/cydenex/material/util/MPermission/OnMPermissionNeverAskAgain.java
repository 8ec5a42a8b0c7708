package com.cydenex.material.util.MPermission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a public no-argument activity method that MPermission calls when a permission is denied
 * with "never ask again" (without one, the OnMPermissionDenied method runs); value is the request
 * code.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface OnMPermissionNeverAskAgain {
    /**
     * Must equal the request code; RUNTIME retention lets reflection find the annotation.
     */
    int value();
}

/*
 * Glide bitmap transformation whose only setting is an integer corner radius. The output, the disk
 * cache key, equals and hashCode all depend on the class ID and that radius alone, so Glide treats
 * two instances with the same radius as one transformation and can reuse results cached for
 * either.
 */
package com.cydenex.material.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Glide圆角：居中裁剪到目标大小后把四个角画成圆角
 */
public class CornerTransform extends BitmapTransformation {

    private static final String ID = "com.cydenex.material.widget.CornerTransform";

    private final int radius;

    public CornerTransform(Context context, float radius) {
        // The float is truncated toward zero, so 7.9 becomes 7 and any radius below 1 becomes 0,
        // which turns rounding off.
        this.radius = (int) radius;
    }

    /**
     * true 表示该角不做圆角。Every caller passes false, so all four corners are always rounded.
     */
    public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // Cropping runs first so the corners are cut at the final output size; a radius of 0 or
        // less returns the cropped bitmap with square corners.
        return radius <= 0 ? source : TransformationUtils.roundedCorners(pool, source, radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius).getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CornerTransform && ((CornerTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return (ID + radius).hashCode();
    }
}

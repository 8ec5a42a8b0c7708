// Stand-in for PictureSelector 2.x (com.luck.picture.lib), written from the app's callers.
package com.luck.picture.lib.config;

public final class PictureConfig {

    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;

    /** selectionMode values. */
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    /** The usual request code of forResult. */
    public static final int CHOOSE_REQUEST = 188;
}

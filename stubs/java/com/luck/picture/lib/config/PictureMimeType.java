// Stand-in for PictureSelector 2.x (com.luck.picture.lib), written from the app's callers.
package com.luck.picture.lib.config;

/**
 * Media kinds; a null mime type (an item made with new LocalMedia()) counts as an image.
 */
public final class PictureMimeType {

    public static int ofImage() {
        return PictureConfig.TYPE_IMAGE;
    }

    /** TYPE_VIDEO, TYPE_AUDIO or TYPE_IMAGE for a mime type such as "image/jpeg". */
    public static int getMimeType(String mimeType) {
        if (isVideo(mimeType)) {
            return PictureConfig.TYPE_VIDEO;
        }
        if (mimeType != null && mimeType.startsWith("audio")) {
            return PictureConfig.TYPE_AUDIO;
        }
        return PictureConfig.TYPE_IMAGE;
    }

    public static boolean isVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video");
    }
}

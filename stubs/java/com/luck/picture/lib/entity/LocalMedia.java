// Stand-in for PictureSelector 2.x (com.luck.picture.lib), written from the app's callers.
package com.luck.picture.lib.entity;

/**
 * One selected medium. For a pick, path (and compressPath when compress(true) was set) is a file
 * in the app's cache dir; the app also makes items whose path is a URL.
 */
public class LocalMedia {

    private String path;
    private String compressPath;
    private String mimeType;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    /** Always null: nothing is cropped. */
    public String getCutPath() {
        return null;
    }

    /** e.g. "image/jpeg"; null for an item the app made itself. */
    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
}

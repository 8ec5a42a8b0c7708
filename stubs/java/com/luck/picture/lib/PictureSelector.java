// Stand-in for PictureSelector 2.x (com.luck.picture.lib), written from the app's callers.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

/**
 * Entry point: PictureSelector.create(activity).openGallery(..)...forResult(requestCode) starts the
 * system's image picker; the caller's onActivityResult reads the selection with
 * obtainMultipleResult. Previews are handed to the system with ACTION_VIEW.
 */
public final class PictureSelector {

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** Picks from the gallery; the app only asks for images. */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, false);
    }

    /** Takes one photo with the system's camera app. */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, true);
    }

    /** Starts a preview chain (..openExternalPreview); the theme is not used. */
    public PictureSelectionModel themeStyle(int themeStyleId) {
        return new PictureSelectionModel(activity, false);
    }

    public void externalPictureVideo(String path) {
        view(activity, path, "video/*");
    }

    public void externalPictureAudio(String path) {
        view(activity, path, "audio/*");
    }

    /**
     * The whole selection of the picker that returned data: the media given to selectionMedia,
     * then the new picks copied into the cache dir, at most maxSelectNum in all.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // Reads the model kept by forResult, not extras in data as PictureSelector does, so it
        // answers once per forResult.
        List<LocalMedia> result = PictureSelectionModel.pending.obtainResult(data);
        PictureSelectionModel.pending = null;
        return result;
    }

    /** Opens path (a URL or a local file) in the app the system picks for type. */
    static void view(Activity activity, String path, String type) {
        Uri uri = path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
        activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type));
    }
}

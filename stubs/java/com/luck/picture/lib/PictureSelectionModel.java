// Stand-in for PictureSelector 2.x (com.luck.picture.lib), written from the app's callers.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Options of one picker or preview. Only maxSelectNum, compress and selectionMedia change what the
 * system picker returns; the other options belong to the library's own gallery and crop screens
 * and are accepted without effect.
 */
public class PictureSelectionModel {

    private static final String TAG = "PictureSelector";

    /** The picker now open, read by PictureSelector.obtainMultipleResult. */
    static PictureSelectionModel pending;

    private final Activity activity;
    private final boolean camera;
    private int maxSelectNum = 9;
    private boolean compress;
    private List<LocalMedia> selectionMedia = new ArrayList<>();

    PictureSelectionModel(Activity activity, boolean camera) {
        this.activity = activity;
        this.camera = camera;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /** Media already chosen; they come back first in the result. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        this.selectionMedia = selectionMedia;
        return this;
    }

    /** true: each result also has a compressPath (the picked file itself, not made smaller). */
    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enable) {
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enable) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean synOrAsy) {
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hide) {
        return this;
    }

    public PictureSelectionModel isGif(boolean isGif) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enabled) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circle) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean show) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean show) {
        return this;
    }

    public PictureSelectionModel openClickSound(boolean openSound) {
        return this;
    }

    public PictureSelectionModel videoMaxSecond(int second) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int size) {
        return this;
    }

    public PictureSelectionModel isNotPreviewDownload(boolean notDownload) {
        return this;
    }

    public PictureSelectionModel loadImageEngine(ImageEngine engine) {
        return this;
    }

    /**
     * Starts the system's picker (ACTION_GET_CONTENT image/*) or camera (ACTION_IMAGE_CAPTURE) for
     * a result with requestCode; the answer reaches the caller's onActivityResult.
     */
    public void forResult(int requestCode) {
        Intent intent;
        if (camera) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            // selectionMode is ignored here, unlike the library: several picks are offered only
            // while two or more slots remain, so maxSelectNum 9 with 8 already chosen allows one
            // pick.
            intent = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum - selectionMedia.size() > 1);
        }
        // The library hands the selection back as a parcelable extra of the result Intent; this
        // stub keeps the open picker in the static pending field instead, so a later forResult
        // replaces it.
        pending = this;
        activity.startActivityForResult(intent, requestCode);
    }

    /** Shows the medium at position with ACTION_VIEW. */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        // Only this one medium is shown, in the system's viewer; the library opens its own preview
        // that pages through all of medias.
        PictureSelector.view(activity, medias.get(position).getPath(), "image/*");
    }

    /** See PictureSelector.obtainMultipleResult. */
    List<LocalMedia> obtainResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>(selectionMedia);
        if (compress) {
            for (LocalMedia media : result) {
                if (media.getCompressPath() == null) {
                    media.setCompressPath(media.getPath());
                }
            }
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        try {
            for (Uri uri : uris) {
                // The library's gallery stops the user at maxSelectNum; here any picks past it are
                // dropped without notice.
                if (result.size() < maxSelectNum) {
                    result.add(copy(uri));
                }
            }
            // The camera app without an output uri returns the photo as a Bitmap extra.
            Bitmap photo = data.getParcelableExtra("data");
            if (photo != null && result.size() < maxSelectNum) {
                File file = newFile();
                try (OutputStream out = new FileOutputStream(file)) {
                    photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                result.add(media(file));
            }
        } catch (IOException e) {
            Log.w(TAG, "picked media not readable", e);
        }
        return result;
    }

    private LocalMedia copy(Uri uri) throws IOException {
        File file = newFile();
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return media(file);
    }

    private File newFile() throws IOException {
        return File.createTempFile("picture_", ".jpg", PictureFileUtils.getCacheDir(activity));
    }

    /** The picker only offers images; every pick counts as a JPEG. */
    private LocalMedia media(File file) {
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        if (compress) {
            media.setCompressPath(file.getAbsolutePath());
        }
        media.setMimeType("image/jpeg");
        return media;
    }
}

// Stand-in for PictureSelector 2.x (com.luck.picture.lib), written from the app's callers.
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

/**
 * Where the picked files are copied to, and their clean-up.
 */
public class PictureFileUtils {

    /** The dir in the app's cache dir that holds the copies of picked media. */
    public static File getCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "picture");
        dir.mkdirs();
        return dir;
    }

    /** Deletes the copies of earlier picks. */
    public static void deleteCacheDirFile(Context context, int type) {
        // type is ignored: every file in the dir is deleted.
        File[] files = getCacheDir(context).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}

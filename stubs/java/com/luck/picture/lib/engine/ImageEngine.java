// Stand-in for PictureSelector 2.x (com.luck.picture.lib), written from the app's callers.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads an image into a view for the picker's screens. This stand-in shows its pictures through
 * the system (picker, ACTION_VIEW), so it only keeps the engine the app hands over.
 */
public interface ImageEngine {

    void loadImage(Context context, String url, ImageView imageView);
}

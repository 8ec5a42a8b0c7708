// Stand-in for PictureSelector 2.x (com.luck.picture.lib), written from the app's callers.
package com.luck.picture.lib.engine;

/**
 * The image loader the app hands to loadImageEngine. This stand-in shows its pictures through
 * the system (picker, ACTION_VIEW), so it calls nothing on it.
 */
public interface ImageEngine {
}

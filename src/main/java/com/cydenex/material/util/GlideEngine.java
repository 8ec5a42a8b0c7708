package com.cydenex.material.util;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * PictureSelector的图片加载引擎。The picker stand-in loads no pictures itself, so nothing is
 * asked of it.
 */
public class GlideEngine implements ImageEngine {

    /**
     * Returns a new engine on every call; no instance is shared.
     */
    public static GlideEngine createGlideEngine() {
        return new GlideEngine();
    }
}

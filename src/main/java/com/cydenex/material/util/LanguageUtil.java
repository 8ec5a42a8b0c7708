package com.cydenex.material.util;

import android.content.Context;

/**
 * The app offers no language choice, so the system language always applies.
 */
public class LanguageUtil {

    /**
     * True while no other language has been chosen.
     */
    public static boolean isSameLanguage(Context context) {
        return getLanguageType(context) == 0;
    }

    /**
     * 0: none chosen, 1: English, 2: Chinese.
     */
    public static int getLanguageType(Context context) {
        // Always 0, so isSameLanguage always returns true and the system language applies.
        return 0;
    }
}

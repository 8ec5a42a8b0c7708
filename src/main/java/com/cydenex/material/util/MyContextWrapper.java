package com.cydenex.material.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Carries the chosen language ("ch", "zh" or "en") to an activity's resources.
 */
public class MyContextWrapper extends ContextWrapper {

    public MyContextWrapper(Context base) {
        super(base);
    }

    /**
     * Any language but "en", null included, selects simplified Chinese.
     */
    public static ContextWrapper wrap(Context context, String language) {
        // "ch" and "zh" are both Chinese; new Locale("ch") would be another language
        Locale locale = "en".equals(language) ? Locale.ENGLISH : Locale.SIMPLIFIED_CHINESE;
        // Works on a copy, so the base context's own resources keep their locale.
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        return new MyContextWrapper(context.createConfigurationContext(config));
    }
}

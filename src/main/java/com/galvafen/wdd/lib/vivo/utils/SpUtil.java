/*
 * Wraps one SharedPreferences file behind an eager singleton, so every caller shares one handle.
 * The file is named after the package and kept private to the app. If init has not run,
 * preferences is still null and getBoolean or putBoolean throw NullPointerException.
 */
package com.galvafen.wdd.lib.vivo.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * @explain: the app's private SharedPreferences, opened once by XViVoUtils.initApplication
 */
public class SpUtil {

    private static final SpUtil instance = new SpUtil();

    /**
     * Null until init; calling init again only reopens the same named file.
     */
    private SharedPreferences preferences;

    /**
     * @return the one SpUtil
     */
    public static SpUtil getInstance() {

        return instance;
    }

    /**
     * @implNote open the app's private preferences; must run before any get or put
     * @param context Context
     */
    public void init(Context context) {

        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);

    }

    /**
     * @param key key
     * @param defValue value when nothing is stored under key
     * @return the stored value
     */
    public boolean getBoolean(String key, boolean defValue) {

        return preferences.getBoolean(key, defValue);
    }

    /**
     * @param key key
     * @param value value to store
     */
    public void putBoolean(String key, boolean value) {

        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // getBoolean right after sees the new value; a failed write is not reported.
        preferences.edit().putBoolean(key, value).apply();

    }
}

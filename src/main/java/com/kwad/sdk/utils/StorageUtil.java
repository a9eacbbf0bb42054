/*
 * Writes a string into the private ksadsdk_pref preferences; apply returns at once and saves to
 * disk in the background.
 */
package com.kwad.sdk.utils;

import android.content.Context;

public final class StorageUtil {
    public static final String PREF_NAME = "ksadsdk_pref";

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}

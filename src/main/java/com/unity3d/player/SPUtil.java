/*
 * Stores a boolean in private preferences named after the package; apply persists it
 * asynchronously.
 */
package com.unity3d.player;

import android.content.Context;

public class SPUtil {
    public static void put(Context context, String key, boolean value) {
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}

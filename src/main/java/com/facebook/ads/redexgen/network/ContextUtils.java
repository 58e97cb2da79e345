/*
 * Opens one private SharedPreferences file through the application context, so every caller,
 * whatever context it holds, reads the same store.
 */
package com.facebook.ads.redexgen.network;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The library's one settings store, and the settings read straight from it.
 */
public final class ContextUtils {
    public static final String SETTINGS = "com.facebook.ads.settings";
    public static final String AD_SERVER_ENDPOINT = "ad_server_endpoint";
    public static final String SESSION_ENDPOINT = "session_endpoint";
    public static final String LOAD_WHILE_SHOWING = "load_while_showing";

    public static SharedPreferences getSettings(Context context) {
        return context.getApplicationContext().getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
    }

    public static boolean isLoadWhileShowingAllowed(Context context) {
        // Load-while-showing is off unless the key has been set to true.
        return getSettings(context).getBoolean(LOAD_WHILE_SHOWING, false);
    }

    /**
     * Only static members, so the constructor is private.
     */
    private ContextUtils() {
    }
}

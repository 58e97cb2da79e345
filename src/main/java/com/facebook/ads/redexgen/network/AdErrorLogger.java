/*
 * Sends every message to Log.e under the class's simple name, so one log filter catches them all;
 * the static pair serves callers without an instance, and logAdError needs one.
 */
package com.facebook.ads.redexgen.network;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.Log;

/**
 * Writes the library's errors to the log under one tag: failures by where they happened and their
 * ErrorCode, and ad errors with the time since the load began.
 */
public final class AdErrorLogger {
    public static final String TAG = AdErrorLogger.class.getSimpleName();

    public static void logError(@Nullable Context context, String where, int code, WrappedException error) {
        // Gives for example "load #1001" with the error's stack trace attached.
        Log.e(TAG, where + " #" + code, error);
    }

    public static void logError(String where, int code, WrappedException error) {
        logError(null, where, code, error);
    }

    public void logAdError(long elapsedMs, int errorCode, String message) {
        Log.e(TAG, "ad error " + errorCode + " after " + elapsedMs + " ms: " + message);
    }
}

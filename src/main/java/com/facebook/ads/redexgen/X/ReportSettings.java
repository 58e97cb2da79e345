package com.facebook.ads.redexgen.X;

import android.content.Context;

import com.facebook.ads.redexgen.network.ContextUtils;

/**
 * Settings for error reports and clicks, read from the settings store with their defaults.
 */
public final class ReportSettings {
    public static final String A00 = "stacktrace_max_lines";
    public static final String A02 = "stacktrace_group_length";
    public static final String A03 = "stacktrace_filter";
    public static final String A04 = "async_click";

    // The most stack trace lines an error report keeps.
    public static int A0D(Context context) {
        return ContextUtils.getSettings(context).getInt(A00, 50);
    }

    // The longest group of characters an error report keeps.
    public static int A01(Context context) {
        return ContextUtils.getSettings(context).getInt(A02, 4096);
    }

    // Whether error reports keep only the library's own frames.
    public static boolean A0m(Context context) {
        return ContextUtils.getSettings(context).getBoolean(A03, false);
    }

    // Whether a click opens its URL on the background executor.
    public static boolean A0n(Context context) {
        return ContextUtils.getSettings(context).getBoolean(A04, false);
    }
}

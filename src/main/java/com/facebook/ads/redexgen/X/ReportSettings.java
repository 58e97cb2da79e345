/*
 * Static getters that read four keys from the store returned by ContextUtils.getSettings, each
 * with a fixed fallback when the key is absent. StackTraces.formatForReport reads the first three
 * to build its chain of sinks.
 */
package com.facebook.ads.redexgen.X;

import android.content.Context;

import com.facebook.ads.redexgen.network.ContextUtils;

/**
 * Settings for error reports and clicks, read from the settings store with their defaults.
 */
public final class ReportSettings {
    public static final String KEY_STACKTRACE_MAX_LINES = "stacktrace_max_lines";
    public static final String KEY_STACKTRACE_GROUP_LENGTH = "stacktrace_group_length";
    public static final String KEY_STACKTRACE_FILTER = "stacktrace_filter";
    public static final String KEY_ASYNC_CLICK = "async_click";

    // The most stack trace lines an error report keeps.
    public static int getStacktraceMaxLines(Context context) {
        // The default of 50 becomes both counts of HeadTailLinesSink in StackTraces.format, and a
        // stored negative value drops that stage.
        return ContextUtils.getSettings(context).getInt(KEY_STACKTRACE_MAX_LINES, 50);
    }

    // The longest group of characters an error report keeps.
    public static int getStacktraceGroupLength(Context context) {
        // A stored negative value leaves LengthLimitingSink out of StackTraces.format's chain.
        return ContextUtils.getSettings(context).getInt(KEY_STACKTRACE_GROUP_LENGTH, 4096);
    }

    // Whether error reports keep only the library's own frames.
    public static boolean isStacktraceFilterEnabled(Context context) {
        // Defaults to false, so OwnFramesSink is added only when the setting is stored as true.
        return ContextUtils.getSettings(context).getBoolean(KEY_STACKTRACE_FILTER, false);
    }

    // Whether a click opens its URL on the background executor.
    public static boolean isAsyncClickEnabled(Context context) {
        return ContextUtils.getSettings(context).getBoolean(KEY_ASYNC_CLICK, false);
    }
}

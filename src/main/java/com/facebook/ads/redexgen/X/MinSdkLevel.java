/*
 * Holds the process-wide minimum level and its state as mutable statics. It also offers the two
 * ways MinSdkInitTask computes the level, chosen by API level.
 */
package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.os.Build;

/**
 * The process-specific value: the lowest API level the app is known to support, kept once per
 * process (MinSdkInitTask restores or computes it).
 */
public final class MinSdkLevel {
    /**
     * -1 until setMinSdk is called.
     */
    public static int minSdk = -1;
    /**
     * A00 until MinSdkInitTask sets A02.
     */
    public static MinSdkState state = MinSdkState.A00;

    public static void setMinSdk(int value) {
        minSdk = value;
    }

    // Below API 24 ApplicationInfo carries no minimum level: the tightest known bound is the lower
    // of the device level and the app's target level.
    public static int estimateMinSdk(Context context) {
        return Math.min(Build.VERSION.SDK_INT, context.getApplicationInfo().targetSdkVersion);
    }

    // From API 24 the app's declared minimum level.
    public static int getMinSdk(Context context) {
        return context.getApplicationInfo().minSdkVersion;
    }
}

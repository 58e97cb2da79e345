/*
 * Static helpers over display metrics.
 */
package com.facebook.ads.redexgen.network;

import android.graphics.Point;
import android.util.DisplayMetrics;

/**
 * Screen measures sent with ad requests.
 */
public final class DisplayUtils {
    /** The screen's width and height in density-independent pixels. */
    public static Point getScreenSize(DisplayMetrics metrics) {
        // Divides raw pixels by density and rounds: 1080 px at density 3.0 gives 360; at 2.625 it
        // gives 411.4, rounded to 411.
        return new Point(Math.round(metrics.widthPixels / metrics.density),
                Math.round(metrics.heightPixels / metrics.density));
    }

    /**
     * Only static helpers, so no instance is made.
     */
    private DisplayUtils() {
    }
}

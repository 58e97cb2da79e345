/*
 * Returns the milliseconds elapsed since a currentTimeMillis start; a change to the wall clock can
 * make the result jump or turn negative.
 */
package com.facebook.ads.redexgen.network;

/**
 * Wall-clock timing of ad work.
 */
public final class TimingUtils {
    public static long elapsedSince(long startMs) {
        return System.currentTimeMillis() - startMs;
    }

    private TimingUtils() {
    }
}

/*
 * A VideoEvent carrying one fixed count of milliseconds played; VideoAdView.onTimeEvent hands it
 * on to its controller.
 */
package com.facebook.ads.redexgen.X;

/**
 * A time event of the video: the millis played so far.
 */
public final class VideoTimeEvent extends VideoEvent {
    private final int elapsedMillis;

    public VideoTimeEvent(int elapsedMillis) {
        this.elapsedMillis = elapsedMillis;
    }

    public final int getElapsedMillis() {
        return this.elapsedMillis;
    }
}

package com.facebook.ads.redexgen.X;

/**
 * A time event of the video: the millis played so far.
 */
public final class VideoTimeEvent extends VideoEvent {
    private final int A01;

    public VideoTimeEvent(int elapsedMillis) {
        this.A01 = elapsedMillis;
    }

    public final int A00() {
        return this.A01;
    }
}

/*
 * Holds only the video length in milliseconds, fixed at construction and returned by getDuration.
 */
package com.facebook.ads.redexgen.X;

/**
 * The video player of the view: the length of its video.
 */
public final class VideoPlayer {
    private final int durationMillis;

    public VideoPlayer(int durationMillis) {
        this.durationMillis = durationMillis;
    }

    public final int getDuration() {
        return this.durationMillis;
    }
}

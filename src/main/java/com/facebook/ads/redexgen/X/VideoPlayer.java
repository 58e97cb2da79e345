package com.facebook.ads.redexgen.X;

/**
 * The video player of the view: the length of its video.
 */
public final class VideoPlayer {
    private final int A00;

    public VideoPlayer(int durationMillis) {
        this.A00 = durationMillis;
    }

    public final int getDuration() {
        return this.A00;
    }
}

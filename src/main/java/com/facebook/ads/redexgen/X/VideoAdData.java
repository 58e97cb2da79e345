package com.facebook.ads.redexgen.X;

/**
 * The data of a video ad: its settings (A0L) and the skip rule whose message it shows (A0O).
 */
public final class VideoAdData {
    private final VideoSettings A00;

    public VideoAdData(VideoSettings settings) {
        this.A00 = settings;
    }

    public final VideoSettings A0L() {
        return this.A00;
    }

    public final SkipRule A0O() {
        return this.A00.A0D();
    }
}

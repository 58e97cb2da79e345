package com.facebook.ads.redexgen.X;

/**
 * The video settings of an ad: its skip rule.
 */
public final class VideoSettings {
    private final SkipRule A00;

    public VideoSettings(SkipRule skipRule) {
        this.A00 = skipRule;
    }

    public final SkipRule A0D() {
        return this.A00;
    }
}

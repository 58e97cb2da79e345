/*
 * An immutable wrapper around one SkipRule, which getSkipRule returns unchanged and VideoAdData
 * reads through.
 */
package com.facebook.ads.redexgen.X;

/**
 * The video settings of an ad: its skip rule.
 */
public final class VideoSettings {
    private final SkipRule skipRule;

    public VideoSettings(SkipRule skipRule) {
        this.skipRule = skipRule;
    }

    public final SkipRule getSkipRule() {
        return this.skipRule;
    }
}

/*
 * Wraps a VideoSettings, and getSkipRule reads through to the settings' rule, so a null settings
 * object makes getSkipRule throw NullPointerException.
 */
package com.facebook.ads.redexgen.X;

/**
 * The data of a video ad: its settings (getSettings) and the skip rule whose message it shows
 * (getSkipRule).
 */
public final class VideoAdData {
    private final VideoSettings settings;

    public VideoAdData(VideoSettings settings) {
        this.settings = settings;
    }

    public final VideoSettings getSettings() {
        return this.settings;
    }

    public final SkipRule getSkipRule() {
        return this.settings.getSkipRule();
    }
}

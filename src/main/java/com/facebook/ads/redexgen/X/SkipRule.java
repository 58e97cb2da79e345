/*
 * An immutable holder of three values set in the constructor and read through getters. The class
 * checks nothing, so negative seconds or a null message pass through unchanged.
 */
package com.facebook.ads.redexgen.X;

/**
 * The skip rule of a video: the seconds until it may be skipped, the seconds it cannot be closed,
 * and the message shown meanwhile (with a placeholder for the seconds left).
 */
public final class SkipRule {
    private final int skipAfterSeconds;
    private final int unskippableSeconds;
    private final String message;

    public SkipRule(int skipAfterSeconds, int unskippableSeconds, String message) {
        this.skipAfterSeconds = skipAfterSeconds;
        this.unskippableSeconds = unskippableSeconds;
        this.message = message;
    }

    public final String getMessage() {
        return this.message;
    }

    public final int getSkipAfterSeconds() {
        return this.skipAfterSeconds;
    }

    public final int getUnskippableSeconds() {
        return this.unskippableSeconds;
    }
}

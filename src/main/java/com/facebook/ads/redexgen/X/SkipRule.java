package com.facebook.ads.redexgen.X;

/**
 * The skip rule of a video: the seconds until it may be skipped, the seconds it cannot be closed,
 * and the message shown meanwhile (with a placeholder for the seconds left).
 */
public final class SkipRule {
    private final int A04;
    private final int A05;
    private final String A06;

    public SkipRule(int skipAfterSeconds, int unskippableSeconds, String message) {
        this.A04 = skipAfterSeconds;
        this.A05 = unskippableSeconds;
        this.A06 = message;
    }

    public final String A00() {
        return this.A06;
    }

    public final int A02() {
        return this.A04;
    }

    public final int A03() {
        return this.A05;
    }
}

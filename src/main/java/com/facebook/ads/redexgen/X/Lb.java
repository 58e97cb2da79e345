package com.facebook.ads.redexgen.X;

/**
 * The video settings of an ad: its skip rule.
 */
public final class Lb {
    private final Le A00;

    public Lb(Le skipRule) {
        this.A00 = skipRule;
    }

    public final Le A0D() {
        return this.A00;
    }
}

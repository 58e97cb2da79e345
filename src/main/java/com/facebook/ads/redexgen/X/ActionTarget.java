package com.facebook.ads.redexgen.X;

/**
 * Where an ad action leads: its URL.
 */
public final class ActionTarget {
    public final String A00;

    public ActionTarget(String url) {
        this.A00 = url;
    }

    public final String A04() {
        return this.A00;
    }
}

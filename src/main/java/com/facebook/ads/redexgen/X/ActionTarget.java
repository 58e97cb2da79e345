/*
 * Holds the URL an ad action leads to, readable by field or by getter.
 */
package com.facebook.ads.redexgen.X;

/**
 * Where an ad action leads: its URL.
 */
public final class ActionTarget {
    public final String url;

    public ActionTarget(String url) {
        this.url = url;
    }

    public final String getUrl() {
        return this.url;
    }
}

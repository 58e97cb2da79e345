/*
 * A single callback for a click whose URL was opened.
 */
package com.facebook.ads.redexgen.X;

/**
 * Hears that an ad was clicked and its URL opened.
 */
public interface AdClickListener {
    void onAdClicked();
}

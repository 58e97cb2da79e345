package com.facebook.ads.redexgen.X;

/**
 * A subscriber that receives the video view's events.
 */
public abstract class LH {
    public abstract void A03(GX event);
}

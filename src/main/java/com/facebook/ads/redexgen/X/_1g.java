package com.facebook.ads.redexgen.X;

/**
 * A unit of start-up work, run through A05().
 */
public abstract class _1g {
    public abstract void A05();
}

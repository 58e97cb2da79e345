package com.facebook.ads.redexgen.X;

/**
 * A unit of start-up work, run through A05().
 */
public abstract class StartupTask {
    public abstract void A05();
}

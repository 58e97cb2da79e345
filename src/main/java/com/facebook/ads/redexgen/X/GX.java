package com.facebook.ads.redexgen.X;

/**
 * An event of the video view that an LH subscriber receives.
 */
public abstract class GX {
}

package com.facebook.ads.redexgen.X;

/**
 * Marker type of Cg's two-argument constructor; callers pass null and Cg ignores it.
 */
public final class Ce {
}

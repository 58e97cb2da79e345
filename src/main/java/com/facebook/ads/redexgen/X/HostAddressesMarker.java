package com.facebook.ads.redexgen.X;

/**
 * Marker type of HostAddresses's two-argument constructor; callers pass null and HostAddresses
 * ignores it.
 */
public final class HostAddressesMarker {
}

package com.facebook.ads.redexgen.X;

/**
 * An advertising id with its limit-tracking flag, its source and the time it was obtained.
 */
public final class AdvertisingIdInfo {
    private static final AdvertisingIdInfo A00 = new AdvertisingIdInfo("", false, AdIdSource.A00, 0L);
    private final long A01;
    private final boolean A02;
    private final String A03;
    private final AdIdSource A04;

    public AdvertisingIdInfo(String id, boolean limitTracking, AdIdSource source) {
        this(id, limitTracking, source, System.currentTimeMillis());
    }

    // Restores an info with the time it was first obtained.
    public AdvertisingIdInfo(String id, boolean limitTracking, AdIdSource source, long timestamp) {
        this.A03 = id;
        this.A02 = limitTracking;
        this.A04 = source;
        this.A01 = timestamp;
    }

    // The empty info: no id, no source, never obtained.
    public static AdvertisingIdInfo A00() {
        return A00;
    }

    // When the id was obtained, in epoch millis.
    public final long A01() {
        return this.A01;
    }

    // Whether the user limits ad tracking.
    public final boolean A02() {
        return this.A02;
    }

    public final String A03() {
        return this.A03;
    }

    public final AdIdSource A04() {
        return this.A04;
    }
}

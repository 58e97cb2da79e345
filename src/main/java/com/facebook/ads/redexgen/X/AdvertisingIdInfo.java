/*
 * An immutable advertising id record. New infos are timestamped at construction, restored infos
 * keep their stored time, and a shared empty instance stands for having no id.
 */
package com.facebook.ads.redexgen.X;

/**
 * An advertising id with its limit-tracking flag, its source and the time it was obtained.
 */
public final class AdvertisingIdInfo {
    /**
     * An empty id and timestamp 0 make refresh treat this instance as missing and expired.
     */
    private static final AdvertisingIdInfo EMPTY = new AdvertisingIdInfo("", false, AdIdSource.A00, 0L);
    private final long timestamp;
    private final boolean limitTracking;
    private final String id;
    private final AdIdSource source;

    public AdvertisingIdInfo(String id, boolean limitTracking, AdIdSource source) {
        // Uses the current wall-clock time, so refresh measures expiry from the moment this info
        // was built.
        this(id, limitTracking, source, System.currentTimeMillis());
    }

    // Restores an info with the time it was first obtained.
    public AdvertisingIdInfo(String id, boolean limitTracking, AdIdSource source, long timestamp) {
        this.id = id;
        this.limitTracking = limitTracking;
        this.source = source;
        this.timestamp = timestamp;
    }

    // The empty info: no id, no source, never obtained.
    public static AdvertisingIdInfo empty() {
        return EMPTY;
    }

    // When the id was obtained, in epoch millis.
    public final long getTimestamp() {
        return this.timestamp;
    }

    // Whether the user limits ad tracking.
    public final boolean isLimitTracking() {
        return this.limitTracking;
    }

    public final String getId() {
        return this.id;
    }

    public final AdIdSource getSource() {
        return this.source;
    }
}

/*
 * Immutable holder for the three values taken from the attribution provider's first row.
 * AttributionProviderReader builds it, with nulls and false when there is no row.
 */
package com.facebook.ads.redexgen.X;

import android.support.annotation.Nullable;

/**
 * One row of the attribution provider: the advertising id, the attribution id and whether ad
 * tracking is limited.
 */
public final class AttributionInfo {
    @Nullable
    public final String advertisingId;
    @Nullable
    public final String attributionId;
    /**
     * Also false when the provider's value is missing or is any text other than true.
     */
    public final boolean limitTracking;

    public AttributionInfo(@Nullable String advertisingId, @Nullable String attributionId, boolean limitTracking) {
        this.advertisingId = advertisingId;
        this.attributionId = attributionId;
        this.limitTracking = limitTracking;
    }
}

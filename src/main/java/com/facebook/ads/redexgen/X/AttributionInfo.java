package com.facebook.ads.redexgen.X;

import android.support.annotation.Nullable;

/**
 * One row of the attribution provider: the advertising id, the attribution id and whether ad
 * tracking is limited.
 */
public final class AttributionInfo {
    @Nullable
    public final String A00;
    @Nullable
    public final String A01;
    public final boolean A02;

    public AttributionInfo(@Nullable String advertisingId, @Nullable String attributionId, boolean limitTracking) {
        this.A00 = advertisingId;
        this.A01 = attributionId;
        this.A02 = limitTracking;
    }
}

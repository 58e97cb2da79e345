package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import com.facebook.ads.redexgen.network.SdkContext;

/**
 * Keeps the last advertising id info and attribution id in their own SharedPreferences file.
 */
public final class AdIdStorage {
    private static final String A01 = "ad_ids";
    private static final String A02 = "advertising_id";
    private static final String A03 = "limit_tracking";
    private static final String A04 = "source";
    private static final String A05 = "timestamp";
    private static final String A06 = "attribution_id";
    private final SharedPreferences A00;

    public AdIdStorage(SdkContext context) {
        this.A00 = context.getSharedPreferences(A01, Context.MODE_PRIVATE);
    }

    // The stored info, or null when none was stored.
    @Nullable
    public final AdvertisingIdInfo A02() {
        String id = this.A00.getString(A02, null);
        if (id == null) {
            return null;
        }
        return new AdvertisingIdInfo(id, this.A00.getBoolean(A03, false), AdIdSource.valueOf(this.A00.getString(A04, AdIdSource.A00.name())), this.A00.getLong(A05, 0L));
    }

    // The stored attribution id, or null.
    @Nullable
    public final String A03() {
        return this.A00.getString(A06, null);
    }

    public final void A04(AdvertisingIdInfo info) {
        this.A00.edit().putString(A02, info.A03()).putBoolean(A03, info.A02()).putString(A04, info.A04().name()).putLong(A05, info.A01()).apply();
    }

    public final void A05(String attributionId) {
        this.A00.edit().putString(A06, attributionId).apply();
    }
}

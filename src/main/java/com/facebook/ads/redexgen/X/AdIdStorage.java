/*
 * Persists one advertising id info and one attribution id in the private "ad_ids" preferences
 * file. AdIdManager.loadStored reads them back, and refresh writes them after a successful query.
 */
package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import com.facebook.ads.redexgen.network.SdkContext;

/**
 * Keeps the last advertising id info and attribution id in their own SharedPreferences file.
 */
public final class AdIdStorage {
    private static final String PREFS_NAME = "ad_ids";
    private static final String KEY_ADVERTISING_ID = "advertising_id";
    private static final String KEY_LIMIT_TRACKING = "limit_tracking";
    private static final String KEY_SOURCE = "source";
    private static final String KEY_TIMESTAMP = "timestamp";
    private static final String KEY_ATTRIBUTION_ID = "attribution_id";
    private final SharedPreferences prefs;

    public AdIdStorage(SdkContext context) {
        // refresh builds a new instance on each call, so the preferences file is opened per
        // refresh.
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    // The stored info, or null when none was stored.
    @Nullable
    public final AdvertisingIdInfo loadInfo() {
        // Only the id key decides whether an info exists: without it null is returned, whatever
        // other keys are stored.
        String id = this.prefs.getString(KEY_ADVERTISING_ID, null);
        if (id == null) {
            return null;
        }
        // A missing flag, source or timestamp defaults to false, A00 or 0, and a timestamp of 0
        // makes refresh treat the info as expired. A stored source name that matches no constant
        // makes valueOf throw.
        return new AdvertisingIdInfo(id, this.prefs.getBoolean(KEY_LIMIT_TRACKING, false), AdIdSource.valueOf(this.prefs.getString(KEY_SOURCE, AdIdSource.A00.name())), this.prefs.getLong(KEY_TIMESTAMP, 0L));
    }

    // The stored attribution id, or null.
    @Nullable
    public final String loadAttributionId() {
        return this.prefs.getString(KEY_ATTRIBUTION_ID, null);
    }

    public final void saveInfo(AdvertisingIdInfo info) {
        // All four keys go in one edit, so apply() writes them together, asynchronously.
        this.prefs.edit().putString(KEY_ADVERTISING_ID, info.getId()).putBoolean(KEY_LIMIT_TRACKING, info.isLimitTracking()).putString(KEY_SOURCE, info.getSource().name()).putLong(KEY_TIMESTAMP, info.getTimestamp()).apply();
    }

    public final void saveAttributionId(String attributionId) {
        this.prefs.edit().putString(KEY_ATTRIBUTION_ID, attributionId).apply();
    }
}

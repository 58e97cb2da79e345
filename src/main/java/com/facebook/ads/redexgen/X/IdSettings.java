/*
 * Reads three id-related settings from the store that ContextUtils.getSettings returns, each with
 * a built-in default when its key is absent.
 */
package com.facebook.ads.redexgen.X;

import android.content.Context;

import com.facebook.ads.redexgen.network.ContextUtils;

/**
 * Settings for the advertising and attribution ids, read from the settings store with their
 * defaults.
 */
public final class IdSettings {
    public static final String KEY_ADVERTISING_ID_EXPIRY_MS = "advertising_id_expiry_ms";
    public static final String KEY_ATTRIBUTION_PROVIDER_ALLOWED = "attribution_provider_allowed";
    public static final String KEY_ATTRIBUTION_PROVIDER_FIRST = "attribution_provider_first";

    // How long an obtained advertising id stays fresh, in millis.
    public static long getAdvertisingIdExpiryMs(Context context) {
        // The default is 24 × 60 × 60 × 1000 = 86,400,000 ms, one day. The 24L makes the product a
        // long to match getLong.
        return ContextUtils.getSettings(context).getLong(KEY_ADVERTISING_ID_EXPIRY_MS, 24L * 60 * 60 * 1000);
    }

    // Whether the attribution provider may be queried.
    public static boolean isAttributionProviderAllowed(Context context) {
        // Defaults to true, so querying is allowed unless the setting is stored as false.
        return ContextUtils.getSettings(context).getBoolean(KEY_ATTRIBUTION_PROVIDER_ALLOWED, true);
    }

    // Whether the attribution provider is asked before Play services.
    public static boolean isAttributionProviderFirst(Context context) {
        // Defaults to false, so Play services is asked first unless the setting is stored as true.
        return ContextUtils.getSettings(context).getBoolean(KEY_ATTRIBUTION_PROVIDER_FIRST, false);
    }
}

package com.facebook.ads.redexgen.X;

import android.content.Context;

import com.facebook.ads.redexgen.network.ContextUtils;

/**
 * Settings for the advertising and attribution ids, read from the settings store with their
 * defaults.
 */
public final class IdSettings {
    public static final String A01 = "advertising_id_expiry_ms";
    public static final String A02 = "attribution_provider_allowed";
    public static final String A03 = "attribution_provider_first";

    // How long an obtained advertising id stays fresh, in millis.
    public static long A00(Context context) {
        return ContextUtils.getSettings(context).getLong(A01, 24L * 60 * 60 * 1000);
    }

    // Whether the attribution provider may be queried.
    public static boolean A06(Context context) {
        return ContextUtils.getSettings(context).getBoolean(A02, true);
    }

    // Whether the attribution provider is asked before Play services.
    public static boolean A07(Context context) {
        return ContextUtils.getSettings(context).getBoolean(A03, false);
    }
}

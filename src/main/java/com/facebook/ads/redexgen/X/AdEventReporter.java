package com.facebook.ads.redexgen.X;

import android.support.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * Logs events of one ad through its logger, each under its kind.
 */
public final class AdEventReporter {
    public static final String A00 = "event";
    public final String A01;
    public final AdEventLogger A03;

    public AdEventReporter(String clientToken, AdEventLogger logger) {
        this.A01 = clientToken;
        this.A03 = logger;
    }

    // The caller's data is copied, not changed.
    public final void A02(AdLogEvent event, @Nullable Map<String, String> data) {
        Map<String, String> logged = data == null ? new HashMap<>() : new HashMap<>(data);
        logged.put(A00, event.name());
        this.A03.A5T(this.A01, logged);
    }
}

/*
 * Tags each event with its kind under the key "event" and passes it to the logger with this
 * reporter's client token.
 */
package com.facebook.ads.redexgen.X;

import android.support.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * Logs events of one ad through its logger, each under its kind.
 */
public final class AdEventReporter {
    public static final String KEY_EVENT = "event";
    public final String clientToken;
    public final AdEventLogger logger;

    public AdEventReporter(String clientToken, AdEventLogger logger) {
        this.clientToken = clientToken;
        this.logger = logger;
    }

    // The caller's data is copied, not changed.
    public final void report(AdLogEvent event, @Nullable Map<String, String> data) {
        Map<String, String> logged = data == null ? new HashMap<>() : new HashMap<>(data);
        // For example, data {"x":"1"} with A0I is logged as {"x":"1","event":"A0I"}. An "event"
        // key already in the data is overwritten in the copy.
        logged.put(KEY_EVENT, event.name());
        this.logger.logEvent(this.clientToken, logged);
    }
}

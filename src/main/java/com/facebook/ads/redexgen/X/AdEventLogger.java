package com.facebook.ads.redexgen.X;

import java.util.Map;

/**
 * Logs an ad's events, each with its client token and data.
 */
public interface AdEventLogger {
    // A click whose URL is about to open.
    void logClick(String clientToken, Map<String, String> data);

    // An event that opens nothing: a click that is only logged, an event of an AdEventReporter.
    void logEvent(String clientToken, Map<String, String> data);
}

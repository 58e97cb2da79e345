/*
 * Answers window questions about one ad context by delegating to WindowInfoCollector.
 */
package com.facebook.ads.redexgen.X;

import com.facebook.ads.redexgen.network.AdActivityContext;
import com.facebook.ads.redexgen.network.WindowInfoCollector;

import java.util.Map;

/**
 * The state of the window an ad shows in: the lock screen and window flags at the time asked.
 */
public final class AdWindowState {
    public final AdActivityContext context;

    public AdWindowState(AdActivityContext context) {
        this.context = context;
    }

    public final Map<String, String> getWindowInfo() {
        return WindowInfoCollector.collectWindowInfo(this.context);
    }

    // True when the ad shows on a restricted lock screen that it does not dismiss: a click there
    // opens nothing.
    public final boolean isClickBlocked(AdActivityContext context) {
        // Checks the context argument, which may differ from the one held in the field, and
        // inverts isNotRestrictedOnly.
        return !WindowInfoCollector.isNotRestrictedOnly(context);
    }
}

package com.facebook.ads.redexgen.X;

import com.facebook.ads.redexgen.network.AdActivityContext;
import com.facebook.ads.redexgen.network.WindowInfoCollector;

import java.util.Map;

/**
 * The state of the window an ad shows in: the lock screen and window flags at the time asked.
 */
public final class AdWindowState {
    public final AdActivityContext A00;

    public AdWindowState(AdActivityContext context) {
        this.A00 = context;
    }

    public final Map<String, String> A04() {
        return WindowInfoCollector.collectWindowInfo(this.A00);
    }

    // True when the ad shows on a restricted lock screen that it does not dismiss: a click there
    // opens nothing.
    public final boolean A09(AdActivityContext context) {
        return !WindowInfoCollector.isNotRestrictedOnly(context);
    }
}

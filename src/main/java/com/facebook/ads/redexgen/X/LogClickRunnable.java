package com.facebook.ads.redexgen.X;

import com.facebook.ads.redexgen.network.AdClickHandler;
import com.facebook.ads.redexgen.network.SafeRunnable;

import java.util.Map;

/**
 * Runs when a click's URL cannot be opened in the background: the click is only logged.
 */
public final class LogClickRunnable extends SafeRunnable {
    public final AdClickHandler A00;
    public final String A01;
    public final Map<String, String> A02;

    public LogClickRunnable(AdClickHandler handler, String clientToken, Map<String, String> extraData) {
        this.A00 = handler;
        this.A01 = clientToken;
        this.A02 = extraData;
    }

    @Override
    public final void runSafely() {
        AdClickHandler.getLogger(this.A00).A5T(this.A01, this.A02);
    }
}

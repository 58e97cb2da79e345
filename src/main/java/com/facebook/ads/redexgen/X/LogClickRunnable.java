/*
 * Keeps a click handler, a client token and extra data. When run, it logs the click through the
 * handler's logger instead of opening anything.
 */
package com.facebook.ads.redexgen.X;

import com.facebook.ads.redexgen.network.AdClickHandler;
import com.facebook.ads.redexgen.network.SafeRunnable;

import java.util.Map;

/**
 * Runs when a click's URL cannot be opened in the background: the click is only logged.
 */
public final class LogClickRunnable extends SafeRunnable {
    public final AdClickHandler handler;
    public final String clientToken;
    public final Map<String, String> extraData;

    public LogClickRunnable(AdClickHandler handler, String clientToken, Map<String, String> extraData) {
        this.handler = handler;
        this.clientToken = clientToken;
        this.extraData = extraData;
    }

    @Override
    public final void runSafely() {
        // This is the map passed to the constructor, so changes made to it before the run show up
        // in the logged data.
        AdClickHandler.getLogger(this.handler).logEvent(this.clientToken, this.extraData);
    }
}

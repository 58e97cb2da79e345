/*
 * Carries the arguments of one click so that a SafeRunnable can later pass them to
 * AdClickHandler.callOpenUrl on whichever thread runs it. The four fields are set once in the
 * constructor and read only by runSafely.
 */
package com.facebook.ads.redexgen.X;

import com.facebook.ads.redexgen.network.AdClickHandler;
import com.facebook.ads.redexgen.network.SafeRunnable;

import java.util.Map;

/**
 * Opens a clicked ad's URL away from the caller's thread.
 */
public final class OpenUrlRunnable extends SafeRunnable {
    public final AdClickHandler handler;
    public final Map<String, String> extraData;
    public final String clientToken;
    public final String url;

    public OpenUrlRunnable(AdClickHandler handler, Map<String, String> extraData, String clientToken, String url) {
        this.handler = handler;
        this.extraData = extraData;
        this.clientToken = clientToken;
        this.url = url;
    }

    @Override
    public final void runSafely() {
        AdClickHandler.callOpenUrl(this.handler, this.clientToken, this.url, this.extraData);
    }
}

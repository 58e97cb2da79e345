package com.facebook.ads.redexgen.X;

import com.facebook.ads.redexgen.network.AdClickHandler;
import com.facebook.ads.redexgen.network.SafeRunnable;

import java.util.Map;

/**
 * Opens a clicked ad's URL away from the caller's thread.
 */
public final class OpenUrlRunnable extends SafeRunnable {
    public final AdClickHandler A00;
    public final Map<String, String> A01;
    public final String A02;
    public final String A03;

    public OpenUrlRunnable(AdClickHandler handler, Map<String, String> extraData, String clientToken, String url) {
        this.A00 = handler;
        this.A01 = extraData;
        this.A02 = clientToken;
        this.A03 = url;
    }

    @Override
    public final void runSafely() {
        AdClickHandler.callOpenUrl(this.A00, this.A02, this.A03, this.A01);
    }
}

/*
 * Carries an adapter and an error so the callback can run later; the listener and view are read
 * from the adapter only when it runs, so a listener set or cleared in between is respected.
 */
package com.facebook.ads.redexgen.network;

import com.facebook.ads.AdError;
import com.facebook.ads.InstreamVideoAdListener;

/**
 * Tells the app's instream listener, if any, of an ad error.
 */
public final class AdErrorRunnable extends SafeRunnable {
    private final InstreamAdAdapter adapter;
    private final AdError adError;

    public AdErrorRunnable(InstreamAdAdapter adapter, AdError adError) {
        this.adapter = adapter;
        this.adError = adError;
    }

    @Override
    public void runSafely() {
        InstreamVideoAdListener listener = InstreamAdAdapter.getAdListener(this.adapter);
        // With no listener the error goes nowhere.
        if (listener != null) {
            listener.onError(InstreamAdAdapter.getAdView(this.adapter), this.adError);
        }
    }
}

/*
 * Defers the impression callback until the runnable is run; the listener and the ad view are
 * fetched from the adapter at that moment, not when the runnable is built.
 */
package com.facebook.ads.redexgen.network;

import com.facebook.ads.InstreamVideoAdListener;

/**
 * Tells the app's instream listener, if any, that the ad logged its impression.
 */
public final class AdImpressionRunnable extends SafeRunnable {
    private final InstreamAdAdapter adapter;

    public AdImpressionRunnable(InstreamAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void runSafely() {
        InstreamVideoAdListener listener = InstreamAdAdapter.getAdListener(this.adapter);
        // Nothing happens when no listener is set.
        if (listener != null) {
            listener.onLoggingImpression(InstreamAdAdapter.getAdView(this.adapter));
        }
    }
}

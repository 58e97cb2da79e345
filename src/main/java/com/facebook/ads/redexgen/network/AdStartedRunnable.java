/*
 * Defers the instream listener's onAdStarted to whoever runs it; the listener and view are read
 * from the adapter at run time, and nothing is called when no listener is set.
 */
package com.facebook.ads.redexgen.network;

import com.facebook.ads.InstreamVideoAdListener;

/**
 * Tells the app's instream listener, if any, that the ad started.
 */
public final class AdStartedRunnable extends SafeRunnable {
    private final InstreamAdAdapter adapter;

    public AdStartedRunnable(InstreamAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void runSafely() {
        InstreamVideoAdListener listener = InstreamAdAdapter.getAdListener(this.adapter);
        if (listener != null) {
            listener.onAdStarted(InstreamAdAdapter.getAdView(this.adapter));
        }
    }
}

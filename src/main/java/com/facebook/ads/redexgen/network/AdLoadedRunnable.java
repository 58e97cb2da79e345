/*
 * Wraps the listener's onAdLoaded call so it can be posted and run later; the adapter is asked for
 * its listener and view only when run, and a missing listener makes it a no-op.
 */
package com.facebook.ads.redexgen.network;

import com.facebook.ads.InstreamVideoAdListener;

/**
 * Tells the app's instream listener, if any, that the ad loaded.
 */
public final class AdLoadedRunnable extends SafeRunnable {
    private final InstreamAdAdapter adapter;

    public AdLoadedRunnable(InstreamAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void runSafely() {
        InstreamVideoAdListener listener = InstreamAdAdapter.getAdListener(this.adapter);
        if (listener != null) {
            listener.onAdLoaded(InstreamAdAdapter.getAdView(this.adapter));
        }
    }
}

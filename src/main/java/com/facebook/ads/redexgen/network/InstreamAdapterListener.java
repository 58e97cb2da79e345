/*
 * Each callback names the adapter that raised it, so one listener can serve several adapters.
 */
package com.facebook.ads.redexgen.network;

import android.support.annotation.Nullable;
import android.view.View;

import com.facebook.ads.AdError;

/**
 * Hears the events of an instream video ad from the adapter that shows it.
 */
public interface InstreamAdapterListener {
    /**
     * The view may be null, so implementations must check it before using it.
     */
    void onAdViewReady(InstreamVideoAdapter adapter, @Nullable View view);

    void onAdLoaded(InstreamVideoAdapter adapter);

    void onAdStarted(InstreamVideoAdapter adapter);

    void onAdError(InstreamVideoAdapter adapter, AdError adError);

    void onAdImpression(InstreamVideoAdapter adapter);

    void onAdDismissed(InstreamVideoAdapter adapter);
}

/*
 * Maps each InterstitialAdExtendedListener callback to one AdEventSink constant and drops the Ad
 * argument, so the sink receives only the id, the event name and, for errors, the AdError.
 */
package com.facebook.ads.redexgen.network;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdExtendedListener;

/**
 * The app-facing listener of an InterstitialAdController: hands each event, under the app's unique
 * id, to the app's AdEventSink.
 */
public final class InterstitialAdEventListener implements InterstitialAdExtendedListener {
    private final String uniqueId;
    private final AdEventSink eventSink;

    /** The controller is the one reporting; the sink tells controllers apart by the unique id. */
    public InterstitialAdEventListener(String uniqueId, AdEventSink eventSink, InterstitialAdController controller) {
        this.uniqueId = uniqueId;
        this.eventSink = eventSink;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Only onError passes a non-null error; every other callback sends null.
        this.eventSink.onEvent(this.uniqueId, AdEventSink.ERROR, adError);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        this.eventSink.onEvent(this.uniqueId, AdEventSink.LOADED, null);
    }

    @Override
    public void onAdClicked(Ad ad) {
        this.eventSink.onEvent(this.uniqueId, AdEventSink.CLICKED, null);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        this.eventSink.onEvent(this.uniqueId, AdEventSink.IMPRESSION, null);
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // The Ad argument is unused here as in every callback, so the sink tells ads apart only by
        // the unique id.
        this.eventSink.onEvent(this.uniqueId, AdEventSink.DISPLAYED, null);
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        this.eventSink.onEvent(this.uniqueId, AdEventSink.DISMISSED, null);
    }
}

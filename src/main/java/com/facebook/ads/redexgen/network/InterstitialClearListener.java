/*
 * Every callback is empty, so any event routed here is dropped, and the controller argument is
 * accepted but not kept.
 */
package com.facebook.ads.redexgen.network;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdExtendedListener;

/**
 * Listens to an ad view whose load was cancelled for a newer one. Its late results are dropped, so
 * they neither mark the newer load finished nor reach the app.
 */
public class InterstitialClearListener implements InterstitialAdExtendedListener {
    /**
     * Takes the controller only so that InterstitialDestroyListener can pass it through
     * super(controller); nothing is stored.
     */
    public InterstitialClearListener(InterstitialAdController controller) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }
}

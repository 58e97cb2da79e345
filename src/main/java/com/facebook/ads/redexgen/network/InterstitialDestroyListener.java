package com.facebook.ads.redexgen.network;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdExtendedListener;

/**
 * Listens to an ad view being destroyed. A shown ad that the release dismisses is no longer shown,
 * and the app hears it dismissed; late load results are dropped.
 */
public final class InterstitialDestroyListener implements InterstitialAdExtendedListener {
    private final InterstitialAdController controller;

    public InterstitialDestroyListener(InterstitialAdController controller) {
        this.controller = controller;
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
        InterstitialAdController.setShown(this.controller, false);
        InterstitialAdController.getListener(this.controller).onInterstitialDismissed(
                InterstitialAdController.getAdConfig(this.controller).getAd());
    }
}

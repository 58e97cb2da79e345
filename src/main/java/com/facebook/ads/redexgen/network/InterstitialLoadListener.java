/*
 * Forwards each event of the current load's ad view to the controller's listener, always replacing
 * the view's ad with the Ad in the controller's config. Errors also clear the loading flag and log
 * the error code, message and elapsed time. A dismissal clears the shown flag.
 */
package com.facebook.ads.redexgen.network;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdExtendedListener;

/**
 * Listens to the ad view of the controller's current load: a load makes the controller ready to
 * show, and every event goes on to the controller's listener with the app's Ad.
 */
public final class InterstitialLoadListener implements InterstitialAdExtendedListener {
    private final InterstitialAdController controller;

    public InterstitialLoadListener(InterstitialAdController controller) {
        this.controller = controller;
    }

    /**
     * Read again on every event, so the app gets whatever Ad the controller's config holds at that
     * moment.
     */
    private Ad appAd() {
        return InterstitialAdController.getAdConfig(this.controller).getAd();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        InterstitialAdController.setLoading(this.controller, false);
        // The logged time runs from the controller's load start time to this callback, so it
        // covers the background fetch and the post to the main thread.
        InterstitialAdController.getAdConfig(this.controller).getContext().getEventLogger().logAdError(
                TimingUtils.elapsedSince(InterstitialAdController.getLoadStartTime(this.controller)),
                adError.getErrorCode(), adError.getErrorMessage());
        InterstitialAdController.getListener(this.controller).onError(appAd(), adError);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        InterstitialAdController.setLoading(this.controller, true);
        InterstitialAdController.getListener(this.controller).onAdLoaded(appAd());
    }

    @Override
    public void onAdClicked(Ad ad) {
        InterstitialAdController.getListener(this.controller).onAdClicked(appAd());
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        InterstitialAdController.getListener(this.controller).onLoggingImpression(appAd());
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        InterstitialAdController.getListener(this.controller).onInterstitialDisplayed(appAd());
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Cleared before the app's listener runs, as in InterstitialDestroyListener.
        InterstitialAdController.setShown(this.controller, false);
        InterstitialAdController.getListener(this.controller).onInterstitialDismissed(appAd());
    }
}

/*
 * Extends the do-nothing listener and overrides only the dismissal, so load, click and impression
 * events stay dropped.
 */
package com.facebook.ads.redexgen.network;

import com.facebook.ads.Ad;

/**
 * Listens to an ad view being destroyed. A shown ad that the release dismisses is no longer shown,
 * and the app hears it dismissed; late load results are dropped, as for a cancelled load.
 */
public final class InterstitialDestroyListener extends InterstitialClearListener {
    private final InterstitialAdController controller;

    public InterstitialDestroyListener(InterstitialAdController controller) {
        super(controller);
        this.controller = controller;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The controller's shown flag is cleared before the app's listener runs.
        InterstitialAdController.setShown(this.controller, false);
        // The app hears its own Ad from the controller's config, not the ad the view reported.
        InterstitialAdController.getListener(this.controller).onInterstitialDismissed(
                InterstitialAdController.getAdConfig(this.controller).getAd());
    }
}

/*
 * Adds displayed and dismissed callbacks for interstitials to the common ad callbacks.
 */
package com.facebook.ads;

/**
 * What the app hears of an interstitial ad beyond any ad's events: that it is shown and that it is
 * dismissed.
 */
public interface InterstitialAdExtendedListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}

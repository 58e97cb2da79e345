/*
 * Declares the callbacks common to every ad: error, load, click and impression.
 */
package com.facebook.ads;

/**
 * What the app hears of any ad.
 */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}

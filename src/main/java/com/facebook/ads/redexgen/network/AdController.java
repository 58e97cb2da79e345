/*
 * Sets the contract every ad controller keeps: loading takes optional cache flags and an optional
 * bid payload, while showAd and isAdReady answer with a boolean.
 */
package com.facebook.ads.redexgen.network;

import android.support.annotation.Nullable;

import com.facebook.ads.CacheFlag;

import java.util.EnumSet;

/**
 * What the app calls on an ad controller: load (from a bid payload, or from the ad server when
 * there is none), show, and destroy.
 */
public interface AdController {
    void loadAd(@Nullable EnumSet<CacheFlag> cacheFlags, @Nullable String bidPayload);

    boolean showAd();

    boolean isAdReady();

    void destroy();
}

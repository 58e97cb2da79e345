/*
 * Built by the app from a Context and a placement id. It wraps the context in a new
 * AdActivityContext and returns itself from getAd. The three optional string fields are public and
 * start null; callers set them directly and read them through their getters.
 */
package com.facebook.ads.redexgen.network;

import android.content.Context;
import android.support.annotation.Nullable;

import com.facebook.ads.Ad;

/**
 * What the app gives an ad controller: the context the ad lives in and its placement id, plus
 * optional hints, data and options sent with each request. The config is also the Ad the app
 * hears about.
 */
public final class AdConfig implements Ad {
    private final AdActivityContext context;
    private final String placementId;
    @Nullable
    public String extraHints;
    @Nullable
    public String extraData;
    @Nullable
    public String adOptions;

    public AdConfig(Context context, String placementId) {
        // A new wrapper is made for each config, so each config has its own ad slot and its own
        // event logger.
        this.context = new AdActivityContext(context);
        this.placementId = placementId;
    }

    public AdActivityContext getContext() {
        return this.context;
    }

    @Override
    public String getPlacementId() {
        return this.placementId;
    }

    public Ad getAd() {
        return this;
    }

    @Nullable
    public String getExtraHints() {
        return this.extraHints;
    }

    @Nullable
    public String getExtraData() {
        return this.extraData;
    }

    @Nullable
    public String getAdOptions() {
        return this.adOptions;
    }
}

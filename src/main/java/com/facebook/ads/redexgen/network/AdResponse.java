/*
 * Subclasses supply the list, the ad type and the reward count; the JSON and the type are set
 * afterward by whoever parsed the response. The list is held as given, not copied.
 */
package com.facebook.ads.redexgen.network;

import android.support.annotation.Nullable;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

/**
 * A parsed ad response: its ads in order, the first being the one shown, with the raw JSON and
 * the kind of response it came from.
 */
public abstract class AdResponse implements Serializable {
    private final List<AdInfo> ads;
    /**
     * Transient, so a serialized response comes back without its JSON; the ads and the type
     * survive.
     */
    @Nullable
    private transient JSONObject responseJson;
    @Nullable
    private String responseType;

    /**
     * The list must not be null, since getPrimaryAdInfo calls isEmpty on it.
     */
    protected AdResponse(List<AdInfo> ads) {
        this.ads = ads;
    }

    public final void setResponseJson(JSONObject responseJson) {
        this.responseJson = responseJson;
    }

    public final void setResponseType(String responseType) {
        this.responseType = responseType;
    }

    /** The first ad, or null when no entry could be parsed. */
    @Nullable
    public final AdInfo getPrimaryAdInfo() {
        return this.ads.isEmpty() ? null : this.ads.get(0);
    }

    public abstract int getAdType();

    public abstract int getRewardCount();
}

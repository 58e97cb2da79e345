/*
 * Parsed once from a JSONObject. A missing type becomes 0 and a missing markup or script becomes
 * an empty string. loadCount is the only mutable field and is serialized with the rest.
 */
package com.facebook.ads.redexgen.network;

import android.support.annotation.Nullable;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * What an ad shows: its type, its reward if it has one, its page, and the script run in the page
 * once it is loaded (the URL suffix). It also counts how often it was loaded.
 */
public final class AdContent implements Serializable {
    private final int type;
    @Nullable
    private final String reward;
    private final String markup;
    private final String script;
    public int loadCount;

    public AdContent(JSONObject json) {
        this.type = json.optInt("type");
        // Passing null as the fallback makes a missing reward key yield null rather than an empty
        // string.
        this.reward = json.optString("reward", null);
        this.markup = json.optString("markup");
        this.script = json.optString("script");
    }

    public int getType() {
        return this.type;
    }

    @Nullable
    public String getReward() {
        return this.reward;
    }

    public String getMarkup() {
        return this.markup;
    }

    /**
     * Returns the value parsed from the "script" key.
     */
    public String getUrlSuffix() {
        return this.script;
    }

    public void trackLoad() {
        this.loadCount++;
    }
}

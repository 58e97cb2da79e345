/*
 * Built in two steps: fromJson takes only the id and placement, then loadFromJson or
 * loadSingleFromJson fills the content, depending on whether the JSON wraps it under "content" or
 * is the content itself.
 */
package com.facebook.ads.redexgen.network;

import com.facebook.ads.Ad;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * One served ad: its id, the placement it was served for and its content. In a response, the
 * content sits under its own key; a standalone ad holds the content fields at its top level.
 */
public final class AdInfo implements Ad, Serializable {
    private final String id;
    private final String placementId;
    /**
     * Starts as content over an empty JSON object, so getAdContent never returns null even if no
     * load call comes.
     */
    private AdContent content = new AdContent(new JSONObject());
    private boolean standalone;

    private AdInfo(String id, String placementId) {
        this.id = id;
        this.placementId = placementId;
    }

    public static AdInfo fromJson(JSONObject json) {
        // optString does not throw on a missing key, so fromJson accepts entries without id or
        // placement_id.
        return new AdInfo(json.optString("id"), json.optString("placement_id"));
    }

    public void loadFromJson(JSONObject json) {
        JSONObject contentJson = json.optJSONObject("content");
        // Without a content object the previous content stays in place, which is the empty default
        // when nothing was loaded before.
        if (contentJson != null) {
            this.content = new AdContent(contentJson);
        }
    }

    public void loadSingleFromJson(JSONObject json) {
        this.content = new AdContent(json);
    }

    public void setStandalone(boolean standalone) {
        this.standalone = standalone;
    }

    public String getId() {
        return this.id;
    }

    @Override
    public String getPlacementId() {
        return this.placementId;
    }

    public AdContent getAdContent() {
        return this.content;
    }

    /** The content also counts its loads. */
    public AdContent getAdTracking() {
        return this.content;
    }
}

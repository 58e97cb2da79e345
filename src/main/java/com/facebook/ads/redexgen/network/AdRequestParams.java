/*
 * Collects parameters in a LinkedHashMap, so the query lists them in insertion order: the
 * constructor's seven first, then any extras in the order their setters were first called.
 */
package com.facebook.ads.redexgen.network;

import android.graphics.Point;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.facebook.ads.CacheFlag;
import com.facebook.ads.internal.protocol.AdPlacementType;

import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What an ad request asks the ad server for, written as the request's query string. Unset values
 * are left out.
 */
public final class AdRequestParams {
    /**
     * Insertion-ordered; putting an existing key again replaces its value but keeps its first
     * position.
     */
    private final Map<String, Object> params = new LinkedHashMap<>();

    public AdRequestParams(String placementId, Point screenSize, AdPlacementType placementType, int template,
            int adCount, @Nullable EnumSet<CacheFlag> cacheFlags) {
        this.params.put("placement_id", placementId);
        this.params.put("template", template);
        this.params.put("placement_type", placementType);
        this.params.put("ad_count", adCount);
        this.params.put("width", screenSize.x);
        this.params.put("height", screenSize.y);
        // A null cacheFlags stays in the map, but toQuery leaves it out of the query.
        this.params.put("cache_flags", cacheFlags);
    }

    public void setExtraHints(@Nullable String extraHints) {
        // Passing null later drops the hint from the query, since null values are skipped.
        this.params.put("extra_hints", extraHints);
    }

    public void setExtraData(@Nullable String extraData) {
        this.params.put("extra_data", extraData);
    }

    public void setAdOptions(@Nullable String adOptions) {
        this.params.put("ad_options", adOptions);
    }

    public String toQuery() {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, Object> param : this.params.entrySet()) {
            if (param.getValue() == null) {
                continue;
            }
            // The separator goes only between written pairs, so skipped nulls never leave a stray
            // '&'.
            if (query.length() > 0) {
                query.append('&');
            }
            // Only the value is encoded, from its String.valueOf text; with placementId "abc",
            // template 2, ad count 1 and a 360x640 screen the query begins
            // "placement_id=abc&template=2&" and ends "ad_count=1&width=360&height=640".
            query.append(param.getKey()).append('=').append(Uri.encode(String.valueOf(param.getValue())));
        }
        return query.toString();
    }
}

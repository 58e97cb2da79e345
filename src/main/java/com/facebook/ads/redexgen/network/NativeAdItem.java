/*
 * Holds a native ad's click handler, client token, click URL and optional image; both text lookups
 * and clicks go through the click handler.
 */
package com.facebook.ads.redexgen.network;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.view.View;

import java.util.HashMap;
import java.util.List;

/**
 * One native ad: its texts come from the click handler's ad data, a click on any registered view
 * is an ad click that opens the ad's URL.
 */
public final class NativeAdItem {
    public final AdClickHandler clickHandler;
    public final String clientToken;
    public final String clickUrl;
    @Nullable
    public final Bitmap image;

    public NativeAdItem(AdClickHandler clickHandler, String clientToken, String clickUrl, @Nullable Bitmap image) {
        this.clickHandler = clickHandler;
        this.clientToken = clientToken;
        this.clickUrl = clickUrl;
        this.image = image;
    }

    @Nullable
    public final String getAdText(String key) {
        // Marked nullable: a key that the ad data lacks gives null.
        return this.clickHandler.adData.getData().get(key);
    }

    /**
     * The ad shows in adView and its media in mediaView; only the views in clickableViews take
     * clicks, each click with its own fresh extra data.
     */
    public final void registerViewsForInteraction(View adView, View mediaView, List<View> clickableViews) {
        // adView and mediaView are not used here; each view in clickableViews gets a new click
        // listener, which replaces any listener it had before.
        for (View view : clickableViews) {
            // Each click gets its own new empty HashMap, so extra data from one click never
            // carries over to the next.
            view.setOnClickListener(clicked -> this.clickHandler.handleClick(this.clientToken, this.clickUrl, new HashMap<>()));
        }
    }
}

/*
 * A VideoAdView built from a VideoAdData. The base view receives the ad's settings, and the
 * optional toolbar is stored and then added as a child after the base's own skip button.
 */
package com.facebook.ads.redexgen.X;

import android.content.Context;

/**
 * The video view of a rewarded ad, with its ad's data (adData) and its toolbar (toolbar, null when
 * it shows none).
 */
public final class RewardedVideoView extends VideoAdView {
    public final VideoAdData adData;
    public final VideoToolbar toolbar;

    public RewardedVideoView(Context context, VideoAdData ad, VideoPlayer player, VideoToolbar toolbar, VideoViewListener listener, NamedEventListener audienceNetworkListener) {
        super(context, ad.getSettings(), player, listener, audienceNetworkListener);
        this.adData = ad;
        this.toolbar = toolbar;
        // A null toolbar is stored as is but never added.
        if (toolbar != null) {
            addView(toolbar);
        }
    }
}

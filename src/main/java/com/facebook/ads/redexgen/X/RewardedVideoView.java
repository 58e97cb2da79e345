package com.facebook.ads.redexgen.X;

import android.content.Context;

/**
 * The video view of a rewarded ad, with its ad's data (A09) and its toolbar (A0D, null when it
 * shows none).
 */
public final class RewardedVideoView extends VideoAdView {
    public final VideoAdData A09;
    public final VideoToolbar A0D;

    public RewardedVideoView(Context context, VideoAdData ad, VideoPlayer player, VideoToolbar toolbar, VideoViewListener listener, NamedEventListener audienceNetworkListener) {
        super(context, ad.A0L(), player, listener, audienceNetworkListener);
        this.A09 = ad;
        this.A0D = toolbar;
        if (toolbar != null) {
            addView(toolbar);
        }
    }
}

/*
 * A mutable holder for one RewardedVideoAd. The ad is fixed at construction, while the listener,
 * pending request, timestamp and duration are fields that other code sets.
 */
package com.facebook.ads.redexgen.network;

import android.os.Message;

import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

/**
 * What a rewarded ad holds while it loads and shows: the ad, its listener, the request that awaits
 * a reply, and the loaded video's timestamp and duration.
 */
public final class RewardedAdState {
    private final RewardedVideoAd ad;
    public RewardedVideoAdListener listener;
    /**
     * Package-private, so code outside the package can only set it, through setPendingRequest.
     */
    Message pendingRequest;
    public long adTimestamp;
    public int adDuration;

    public RewardedAdState(RewardedVideoAd ad) {
        this.ad = ad;
    }

    public RewardedVideoAd getAd() {
        return this.ad;
    }

    public void setPendingRequest(Message request) {
        this.pendingRequest = request;
    }
}

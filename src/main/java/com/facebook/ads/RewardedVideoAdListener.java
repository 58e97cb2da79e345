/*
 * Adds closed and completed callbacks for rewarded video to the common ad callbacks.
 */
package com.facebook.ads;

/**
 * What the app hears of a rewarded video ad: the events of any ad, then the video's close and end.
 */
public interface RewardedVideoAdListener extends AdListener {
    void onRewardedVideoClosed();

    void onRewardedVideoCompleted();
}

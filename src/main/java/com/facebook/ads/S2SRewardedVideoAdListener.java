/*
 * Adds callbacks for whether the server succeeded or failed in granting a rewarded video's reward.
 */
package com.facebook.ads;

/**
 * A rewarded video listener that also hears whether the server granted the reward.
 */
public interface S2SRewardedVideoAdListener extends RewardedVideoAdListener {
    void onRewardServerSuccess();

    void onRewardServerFailed();
}

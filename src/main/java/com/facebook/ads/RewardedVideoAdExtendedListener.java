/*
 * Extends the rewarded video callbacks with one for the destruction of the ad activity.
 */
package com.facebook.ads;

/**
 * A rewarded video listener that also hears when the ad's activity is destroyed.
 */
public interface RewardedVideoAdExtendedListener extends RewardedVideoAdListener {
    void onRewardedVideoActivityDestroyed();
}

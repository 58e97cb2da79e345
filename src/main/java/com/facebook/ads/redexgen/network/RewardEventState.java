/*
 * Four states, set by RewardedAdEventHandler's callbacks.
 */
package com.facebook.ads.redexgen.network;

/**
 * The last event that RewardedAdEventHandler recorded for a rewarded ad.
 */
public enum RewardEventState {
    LOADED,
    ERROR,
    MISSING_DATA,
    ACTIVITY_DESTROYED
}

/*
 * Lists the two placements handled: interstitial and rewarded video.
 */
package com.facebook.ads.internal.protocol;

/**
 * Where an ad is placed.
 */
public enum AdPlacementType {
    INTERSTITIAL,
    REWARDED_VIDEO
}

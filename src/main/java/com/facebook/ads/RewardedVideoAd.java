/*
 * A rewarded video Ad that only stores the placement id it was constructed with and returns it on
 * request.
 */
package com.facebook.ads;

/**
 * A rewarded video ad that the app holds by its placement.
 */
public final class RewardedVideoAd implements Ad {
    private final String placementId;

    public RewardedVideoAd(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return this.placementId;
    }
}

/*
 * Each callback overwrites state, so only the latest event is kept; onError ignores the error
 * itself.
 */
package com.facebook.ads.redexgen.network;

import com.facebook.ads.AdError;

/**
 * Records the last event of a rewarded ad's load and show.
 */
public final class RewardedAdEventHandler {
    RewardEventState state;

    public void onError(AdError error) {
        this.state = RewardEventState.ERROR;
    }

    /**
     * Can set any state, LOADED included, not only the failure states.
     */
    public void onFailure(RewardEventState state) {
        this.state = state;
    }

    public void onAdLoaded() {
        this.state = RewardEventState.LOADED;
    }

    public void onActivityDestroyed() {
        this.state = RewardEventState.ACTIVITY_DESTROYED;
    }
}

package com.facebook.ads.redexgen.network;

/**
 * Loads a rewarded ad; the message handler keeps it beside the ad's state.
 */
public final class RewardedAdLoader {
}

package com.facebook.ads;

/**
 * The reward that a rewarded video ad grants; a rewarded adapter keeps the one it is given.
 */
public final class RewardData {
}

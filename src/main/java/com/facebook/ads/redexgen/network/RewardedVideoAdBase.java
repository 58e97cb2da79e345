/*
 * Base for rewarded video ad adapters. It fixes the placement type to rewarded video and stores
 * the elapsed time and reward data that callers set, leaving duration and completion to
 * subclasses.
 */
package com.facebook.ads.redexgen.network;

import com.facebook.ads.RewardData;
import com.facebook.ads.internal.protocol.AdPlacementType;

public abstract class RewardedVideoAdBase implements AdAdapter {
  public int elapsedTime;
  public RewardData rewardData;

  @Override
  public final AdPlacementType getPlacementType() {
    return AdPlacementType.REWARDED_VIDEO;
  }

  public final void setElapsedTime(int elapsedTime) {
    this.elapsedTime = elapsedTime;
  }

  public final void setRewardData(RewardData rewardData) {
    this.rewardData = rewardData;
  }

  public abstract int getTotalDuration();

  public abstract boolean isCompleted();
}

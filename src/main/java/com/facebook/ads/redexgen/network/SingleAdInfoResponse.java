/*
 * Wraps one ad parsed from a JSON object into a single-item AdResponse. The ad is marked
 * standalone and loaded through loadSingleFromJson rather than loadFromJson. The ad type and
 * reward count are then read from that primary ad's content.
 */
package com.facebook.ads.redexgen.network;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public final class SingleAdInfoResponse extends AdResponse implements Serializable {
  public static byte[] encodedStrings;
  public static final long serialVersionUID = 2751287062553772011L;

  static {
    initEncodedStrings();
  }

  public SingleAdInfoResponse(List<AdInfo> adInfo) {
    super(adInfo);
  }

  public static SingleAdInfoResponse fromJson(JSONObject adJson) {
    AdInfo adInfo = AdInfo.fromJson(adJson);
    // Standalone is set before loadSingleFromJson, so the flag is already in place while the ad
    // loads.
    adInfo.setStandalone(true);
    adInfo.loadSingleFromJson(adJson);
    List<AdInfo> adInfoList = new ArrayList<>();
    adInfoList.add(adInfo);
    SingleAdInfoResponse response = new SingleAdInfoResponse(adInfoList);
    response.setResponseJson(adJson);
    response.setResponseType(decodeString(0, 14, 18));
    return response;
  }

  public static String decodeString(int offset, int length, int key) {
    byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
    for (int i = 0; i < bytes.length; i++) {
      // Each byte is XORed with both the key and 3.
      bytes[i] = (byte) (bytes[i] ^ key ^ 3);
    }
    return new String(bytes);
  }

  public static void initEncodedStrings() {
    encodedStrings = new byte[]{99, 116, 102, 112, 99, 117, 116, 117, 78, 103, 120, 117, 116, 126};
  }

  @Override
  public final int getAdType() {
    return getPrimaryAdInfo().getAdContent().getType();
  }

  @Override
  public final int getRewardCount() {
    // The count is 1 when the content has a reward object and 0 otherwise.
    return getPrimaryAdInfo().getAdContent().getReward() != null ? 1 : 0;
  }
}

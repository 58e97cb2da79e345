/*
 * Builds an AdResponse from a server JSON object that holds either an array of ads under a decoded
 * key or a single ad described by the whole object. Each ad is created with AdInfo.fromJson and
 * then filled by loadFromJson. The result also keeps the raw JSON and a decoded response-type
 * label. The strings come from a byte table filled by the static initializer.
 */
package com.facebook.ads.redexgen.network;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdListResponse extends AdResponse implements Serializable {
  public static byte[] encodedStrings;
  public static final long serialVersionUID = 5751287062553772011L;

  static {
    initEncodedStrings();
  }

  public AdListResponse(List<AdInfo> adInfo) {
    super(adInfo);
  }

  public static AdListResponse parseAdInfoList(
          JSONObject response, AdActivityContext adContext) {
    JSONArray adsArray = response.optJSONArray(
            decodeString(19, 8, 124));
    List<AdInfo> adInfoList = new ArrayList<>();
    // A missing or empty array falls back to treating the whole response as one ad, so that path
    // adds exactly one entry.
    if (adsArray != null && adsArray.length() > 0) {
      for (int i = 0; i < adsArray.length(); i++) {
        try {
          JSONObject adJson = adsArray.getJSONObject(i);
          AdInfo adInfo = AdInfo.fromJson(adJson);
          adInfo.loadFromJson(adJson);
          adInfoList.add(adInfo);
        } catch (JSONException e) {
          AdErrorLogger.logError(adContext,
              decodeString(12, 7, 10),
              ErrorCode.AD_PARSE_FAILURE, new WrappedException(e));
          e.printStackTrace();
        }
      }
    } else {
      AdInfo adInfo = AdInfo.fromJson(response);
      adInfo.loadFromJson(response);
      adInfoList.add(adInfo);
    }
    AdListResponse adListResponse = new AdListResponse(adInfoList);
    adListResponse.setResponseJson(response);
    adListResponse.setResponseType(decodeString(0, 12, 14));
    return adListResponse;
  }

  public static String decodeString(int offset, int length, int key) {
    byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
    for (int i = 0; i < bytes.length; i++) {
      // Each byte has the key plus 47 subtracted, and the cast wraps the result into byte range.
      bytes[i] = (byte) (bytes[i] - key - 47);
    }
    return new String(bytes);
  }

  public static void initEncodedStrings() {
    encodedStrings = new byte[]{-90, -85, -79, -94, -81, -80, -79, -90, -79, -90, -98, -87, -87, -102, -85, -84, -94,
            -89, -96, 14, 12, 29, 26, 32, 30, 16, 23};
  }

  @Override
  public final int getRewardCount() {
    return 0;
  }

  @Override
  public final int getAdType() {
    return 0;
  }
}

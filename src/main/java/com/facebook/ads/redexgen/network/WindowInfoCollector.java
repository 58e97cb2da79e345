/*
 * Builds a string map describing the ad activity's lock-screen situation: the keyguard's
 * restricted-input state, the window type, and whether the dismiss-keyguard and show-when-locked
 * window flags are set. Keys and values come from decode, which reads encodedStrings, so the
 * static block fills that table first. isNotRestrictedOnly feeds the map to
 * KeyguardUtil.matchesRestrictedModeOnly and inverts the result. A failure while collecting is
 * logged and reported, and the entries gathered up to that point are still returned.
 */
package com.facebook.ads.redexgen.network;

import android.app.Activity;
import android.app.KeyguardManager;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class WindowInfoCollector {
  public static byte[] encodedStrings;
  public static final String TAG;

  static {
    initEncodedStrings();
    TAG = WindowInfoCollector.class.getSimpleName();
  }

  // Decodes a slice of encodedStrings by subtracting the given key.
  public static String decode(int offset, int length, int key) {
    byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
    for (int index = 0; index < bytes.length; index++) {
      // Subtraction wraps within a byte. Example: a stored 10 with key 20 becomes 10 - 20 - 81 =
      // -91.
      bytes[index] = (byte) (bytes[index] - key);
      bytes[index] = (byte) (bytes[index] - 81);
    }
    return new String(bytes);
  }

  public static Map<String, String> collectWindowInfo(AdActivityContext adContext) {
    Map<String, String> attributes = new HashMap();
    // A null context yields an empty map, which neither KeyguardUtil map check treats as a match.
    if (adContext == null) {
      return attributes;
    }
    try {
      // This entry is written before the activity is examined, so it is present even when there is
      // no activity or window.
      attributes.put(decode(55, 3, 71), String.valueOf(isKeyguardRestricted(adContext)));
      Activity activity = adContext.getActivity();
      if (activity != null) {
        Window window = activity.getWindow();
        if (window != null) {
          // Both values come from the window's layout parameters as they stand at the moment of
          // the call.
          int flags = window.getAttributes().flags;
          int type = window.getAttributes().type;
          attributes.put(decode(58, 2, 63), Integer.toString(type));
          String dismissKeyguardValue;
          // Each flag is tested with a bitwise AND, so other set flags do not affect it, and both
          // flags are recorded with the same pair of decoded values.
          if ((flags & WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD) > 0) {
            dismissKeyguardValue = decode(0, 1, 86);
          } else {
            dismissKeyguardValue = decode(19, 1, 35);
          }
          attributes.put(decode(20, 5, 104), dismissKeyguardValue);
          String showWhenLockedValue;
          if ((WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED & flags) > 0) {
            showWhenLockedValue = decode(0, 1, 86);
          } else {
            showWhenLockedValue = decode(19, 1, 35);
          }
          attributes.put(decode(1, 5, 72), showWhenLockedValue);
        }
      }
    } catch (Exception e) {
      // Any exception, including one from the keyguard check, lands here, and the entries put
      // before it remain in the returned map.
      Log.e(TAG, decode(25, 30, 21), e);
      AdErrorLogger.logError(adContext, decode(6, 5, 87), ErrorCode.WINDOW_INFO_FAILURE, new WrappedException(e));
    }
    return attributes;
  }

  public static void initEncodedStrings() {
    encodedStrings = new byte[]{-40, 16, -1, 12, 16, 5, 26, 17, 27, 19, 33, -64, -70, -50, -68, -54, -74, -57, -71, -92, 48, 31, 29, 36, 32, -85, -34, -55, -53, -42, -38, -49, -43, -44, -122, -49, -44, -122, -35, -49, -44, -54, -43, -35, -122, -49, -44, -52, -43, -122, -55, -50, -53, -55, -47, 3, -1, 10, 7, 4};
  }

  public static boolean isNotRestrictedOnly(AdActivityContext adContext) {
    // Example: a null adContext gives an empty map, matchesRestrictedModeOnly returns false, so
    // this returns true.
    return !KeyguardUtil.matchesRestrictedModeOnly(collectWindowInfo(adContext));
  }

  public static boolean isKeyguardRestricted(AdActivityContext adContext) {
    // Does the same lookup as KeyguardUtil.isKeyguardRestricted, but on an AdActivityContext. A
    // null adContext would throw here, which collectWindowInfo avoids with its null check.
    KeyguardManager keyguardManager = (KeyguardManager) adContext.getSystemService(decode(11, 8, 4));
    if (keyguardManager == null) {
      return false;
    }
    return keyguardManager.inKeyguardRestrictedInputMode();
  }
}

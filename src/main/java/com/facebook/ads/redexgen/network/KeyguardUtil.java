/*
 * Reads the keyguard's restricted-input state from a Context and sorts attribute maps into two
 * patterns of flag values, using keys and expected values that decode rebuilds from
 * encodedStrings. The static block must fill that table before any other member runs, and TAG is
 * set after it. Both map checks read the same three keys and compare them with the same decoded
 * values. They differ only in whether the two flag entries must match or must not match.
 */
package com.facebook.ads.redexgen.network;

import android.app.KeyguardManager;
import android.content.Context;

import java.util.Arrays;
import java.util.Map;

public final class KeyguardUtil {
  /**
   * Public and mutable; every decode call reads it, so replacing it changes every key and value
   * the class looks up.
   */
  public static byte[] encodedStrings;
  public static final String TAG;

  static {
    initEncodedStrings();
    TAG = KeyguardUtil.class.getSimpleName();
  }

  // Decodes a slice of encodedStrings by XOR with the given key.
  public static String decode(int offset, int length, int key) {
    // copyOfRange works on a copy, so the shared table is never changed; a range past the end is
    // padded with zero bytes rather than throwing.
    byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
    for (int index = 0; index < bytes.length; index++) {
      bytes[index] = (byte) ((bytes[index] ^ key) ^ 68);
    }
    return new String(bytes);
  }

  public static void initEncodedStrings() {
    encodedStrings = new byte[]{25, 67, 82, 71, 67, 88, 69, 75, 87, 73, 91, 79, 92, 74, 76, 93, 95, 80, 92, 115, 117, 114, 98, 10, 6, 19};
  }

  public static boolean isKeyguardRestricted(Context context) {
    // The decoded service name is looked up on the given Context and the result is cast to
    // KeyguardManager.
    KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(decode(6, 8, 106));
    // A null manager makes the method report false rather than throw.
    if (keyguardManager == null) {
      return false;
    }
    return keyguardManager.inKeyguardRestrictedInputMode();
  }

  // True only when both flag entries and the restricted-mode entry all hold the expected values.
  public static boolean matchesAllKeyguardFlags(Map<String, String> map) {
    // A null or empty map can match neither pattern, so it is rejected before any lookup.
    if (map == null || map.isEmpty()) {
      return false;
    }
    String keyguardLocked = map.get(decode(14, 5, 127));
    String phoneState2 = map.get(decode(1, 5, 112));
    String keyguardRestrictedInputMode = map.get(decode(23, 3, 37));
    // Both flag entries are compared with the same decoded value, and a missing entry counts as a
    // mismatch.
    if (keyguardLocked == null || !keyguardLocked.equals(decode(0, 1, 108))) {
      return false;
    }
    if (phoneState2 == null || !phoneState2.equals(decode(0, 1, 108))) {
      return false;
    }
    if (keyguardRestrictedInputMode == null) {
      return false;
    }
    // The restricted-mode entry must be present and equal to its own decoded value.
    return keyguardRestrictedInputMode.equals(decode(19, 4, 67));
  }

  // True only when neither flag entry holds the expected value but the restricted-mode entry does.
  public static boolean matchesRestrictedModeOnly(Map<String, String> map) {
    if (map == null || map.isEmpty()) {
      return false;
    }
    String keyguardLocked = map.get(decode(14, 5, 127));
    String phoneState2 = map.get(decode(1, 5, 112));
    // Here a missing flag entry counts in favour of the pattern, the opposite of
    // matchesAllKeyguardFlags, so a map holding only the restricted-mode entry with its expected
    // value returns true.
    if (keyguardLocked != null && keyguardLocked.equals(decode(0, 1, 108))) {
      return false;
    }
    if (phoneState2 != null && phoneState2.equals(decode(0, 1, 108))) {
      return false;
    }
    String keyguardRestrictedInputMode = map.get(decode(23, 3, 37));
    if (keyguardRestrictedInputMode == null) {
      return false;
    }
    return keyguardRestrictedInputMode.equals(decode(19, 4, 67));
  }
}

/*
 * Three-part version value whose parts pass through normalizeVersionPart in the constructor. A
 * part equal to one decoded marker, in any letter case, is therefore stored blank. All three
 * fields are final, and only major and minor have getters.
 */
package com.facebook.ads.redexgen.network;

import java.io.Serializable;
import java.util.Arrays;

public final class SdkVersion implements Serializable {
  public static byte[] encodedStrings;
  public static final long serialVersionUID = -4041915335826065133L;
  public final String major;
  public final String minor;
  public final String patch;

  static {
    initEncodedStrings();
  }

  public SdkVersion(String majorPart, String minorPart, String patchPart) {
    this.major = normalizeVersionPart(majorPart);
    this.minor = normalizeVersionPart(minorPart);
    this.patch = normalizeVersionPart(patchPart);
  }

  public static String decodeString(int offset, int length, int key) {
    byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
    for (int i = 0; i < bytes.length; i++) {
      // Subtracts the key plus 121 from each byte, wrapping through the byte cast.
      bytes[i] = (byte) (bytes[i] - key - 121);
    }
    return new String(bytes);
  }

  public static void initEncodedStrings() {
    encodedStrings = new byte[]{48, 55, 46, 46};
  }

  public final String getMajor() {
    return this.major;
  }

  public final String getMinor() {
    return this.minor;
  }

  // Returns an empty string when the value matches the encoded marker, ignoring case.
  public static String normalizeVersionPart(String part) {
    // equalsIgnoreCase returns false for a null argument, so a null part is kept as null.
    return decodeString(0, 4, 73).equalsIgnoreCase(part) ? decodeString(0, 0, 82) : part;
  }
}

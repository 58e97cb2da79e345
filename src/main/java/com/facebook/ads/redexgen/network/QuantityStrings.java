/*
 * Holds five label templates copied from a QuantityStringsBuilder at construction, and fills them
 * in through applyQuantityFormat. Formatting first swaps one decoded placeholder for the subtitle
 * text. It then swaps a second placeholder for the quantity followed by a one-character decoded
 * suffix. Only the plural and default templates have formatting methods; the singular, few and
 * many labels are returned raw.
 */
package com.facebook.ads.redexgen.network;

import java.io.Serializable;
import java.util.Arrays;

public final class QuantityStrings implements Serializable {
  public static byte[] encodedStrings;
  public final String fewLabel;
  public final String manyLabel;
  public final String pluralLabel;
  public final String singularLabel;
  public final String defaultLabel;

  static {
    initEncodedStrings();
  }

  public QuantityStrings(QuantityStringsBuilder labelSource) {
    this.singularLabel = QuantityStringsBuilder.singularOf(labelSource);
    this.pluralLabel = QuantityStringsBuilder.pluralOf(labelSource);
    this.fewLabel = QuantityStringsBuilder.fewOf(labelSource);
    this.manyLabel = QuantityStringsBuilder.manyOf(labelSource);
    this.defaultLabel = QuantityStringsBuilder.defaultOf(labelSource);
  }

  public static String decodeString(int offset, int length, int key) {
    byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
    for (int i = 0; i < bytes.length; i++) {
      // Each byte is XORed with both the key and 0x69.
      bytes[i] = (byte) (bytes[i] ^ key ^ 0x69);
    }
    return new String(bytes);
  }

  public static void initEncodedStrings() {
    encodedStrings = new byte[]{125, 118, 110, 120, 127, 127, 104, 99, 110, 116, 112, 103, 109, 105, 125, 114, 104,
            117, 104, 101, 97};
  }

  public final String formatPluralLabel(String subtitle, int subtitleCount) {
    return applyQuantityFormat(this.pluralLabel, subtitle, subtitleCount);
  }

  public final String formatDefaultLabel(String subtitle, int subtitleCount) {
    return applyQuantityFormat(this.defaultLabel, subtitle, subtitleCount);
  }

  public static String applyQuantityFormat(
          String mainFormat, String subtitleFormat, int subtitleQuantity) {
    // String.replace substitutes every occurrence, not just the first.
    String replaced = mainFormat.replace(
            decodeString(1, 10, 100),
            subtitleFormat);

    // A zero or negative quantity keeps this zero-length decode, so no number is inserted; for
    // example, a quantity of 3 becomes "3" plus the decoded suffix.
    String quantityString = decodeString(1, 0, 76);
    if (subtitleQuantity > 0) {
      quantityString = String.valueOf(subtitleQuantity) +
              decodeString(0, 1, 52);
    }

    // This replace runs on the already substituted text, so a quantity placeholder inside the
    // subtitle is replaced too.
    return replaced.replace(decodeString(11, 10, 117),
            quantityString);
  }

  public final String getSingularLabel() {
    return singularLabel;
  }

  public final String getFewLabel() {
    return fewLabel;
  }

  public final String getManyLabel() {
    return manyLabel;
  }

  public static final long serialVersionUID = 351643298236575729L;

}

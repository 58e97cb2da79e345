/*
 * Converts a nullable Boolean into a JsonAttribute keyed by this attribute. Non-null values use
 * Boolean.toString, and null uses a decoded placeholder.
 */
package com.facebook.ads.redexgen.network;

import android.support.annotation.Nullable;

import java.util.Arrays;

public final class BooleanAttribute extends AttributeBase<Boolean> {
    public static byte[] encodedStrings;

    static {
        initStrings();
    }

    /**
     * Subtracts the key and 115 from each byte, then decodes the bytes with the platform default
     * charset.
     */
    public static String decodeString(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) ((bytes[i] - key) - 115);
        }
        return new String(bytes);
    }

    public static void initStrings() {
        encodedStrings = new byte[]{32, 39, 30, 30};
    }

    public BooleanAttribute(String name) {
        super(name);
    }

    /**
     * A null input maps to the placeholder rather than to a null value, so the JsonAttribute
     * always holds a string.
     */
    public final JsonAttribute toAttribute(@Nullable Boolean bool) {
        return new JsonAttribute(this, bool == null ? decodeString(0, 4, 63) : bool.toString());
    }
}

/*
 * Converts a nullable UUID into a JsonAttribute keyed by this attribute. Non-null values use
 * UUID.toString, and null uses a decoded placeholder.
 */
package com.facebook.ads.redexgen.network;

import android.support.annotation.Nullable;

import java.util.Arrays;
import java.util.UUID;

public final class UuidAttribute extends AttributeBase<UUID> {
    public static byte[] encodedStrings;

    static {
        initStrings();
    }

    public static String decodeString(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int i = 0; i < bytes.length; i++) {
            // Subtracts the key and 64 from each byte, then decodes the bytes with the platform
            // default charset.
            bytes[i] = (byte) ((bytes[i] - key) - 64);
        }
        return new String(bytes);
    }

    public static void initStrings() {
        encodedStrings = new byte[]{33, 40, 31, 31};
    }

    public UuidAttribute(String name) {
        super(name);
    }

    public final JsonAttribute toAttribute(@Nullable UUID uuid) {
        // UUID.toString gives the standard hyphenated form, so the stored value can be parsed back
        // with UUID.fromString.
        return new JsonAttribute(this, uuid == null ? decodeString(0, 4, 115) : uuid.toString());
    }
}

/*
 * Converts a nullable ExtraPayload into a JsonAttribute keyed by this attribute. A null payload
 * maps to a decoded placeholder, and any other payload maps to the text of its getValue result.
 */
package com.facebook.ads.redexgen.network;

import android.support.annotation.Nullable;

import java.util.Arrays;

public final class ExtraAttribute extends AttributeBase<ExtraPayload> {
    public static byte[] encodedStrings;

    static {
        initStrings();
    }

    /**
     * Subtracts the key and 36 from each byte, then decodes the bytes with the platform default
     * charset.
     */
    public static String decodeString(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) ((bytes[i] - key) - 36);
        }
        return new String(bytes);
    }

    public static void initStrings() {
        encodedStrings = new byte[]{-61, -54, -63, -63};
    }

    public ExtraAttribute(String name) {
        super(name);
    }

    public final JsonAttribute toAttribute(@Nullable ExtraPayload extraPayload) {
        String value;
        if (extraPayload == null) {
            value = decodeString(0, 4, 49);
        } else {
            StringBuilder sb = new StringBuilder();
            // A zero-length decode adds nothing here. The StringBuilder only turns the result of
            // getValue into text.
            sb.append(decodeString(0, 0, 60));
            sb.append(extraPayload.getValue());
            value = sb.toString();
        }
        return new JsonAttribute(this, value);
    }
}

/*
 * Converts a nullable ModelIdentifier into a JsonAttribute keyed by this attribute. A null
 * identifier maps to a decoded placeholder, and any other identifier maps to the text of its
 * getValue result.
 */
package com.facebook.ads.redexgen.network;

import android.support.annotation.Nullable;

import java.util.Arrays;

public final class ModelAttribute extends AttributeBase<ModelIdentifier> {
    public static byte[] encodedStrings;

    static {
        initStrings();
    }

    /**
     * Subtracts the key and 34 from each byte, then decodes the bytes with the platform default
     * charset.
     */
    public static String decodeString(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) ((bytes[i] - key) - 34);
        }
        return new String(bytes);
    }

    public static void initStrings() {
        encodedStrings = new byte[]{-76, -69, -78, -78};
    }

    public ModelAttribute(String name) {
        super(name);
    }

    public final JsonAttribute toAttribute(@Nullable ModelIdentifier modelIdentifier) {
        String value;
        if (modelIdentifier == null) {
            value = decodeString(0, 4, 36);
        } else {
            StringBuilder sb = new StringBuilder();
            // A zero-length decode contributes no characters. The builder only converts getValue's
            // result to a string.
            sb.append(decodeString(0, 0, 59));
            sb.append(modelIdentifier.getValue());
            value = sb.toString();
        }
        return new JsonAttribute(this, value);
    }
}

/*
 * Holds an attribute key paired with a string value. putInto writes that pair into a JSONObject
 * under a decoded prefix plus the key's name. The attribute classes in this package construct it
 * through their toAttribute methods.
 */
package com.facebook.ads.redexgen.network;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonAttribute {
    public static byte[] encodedStrings;
    public final AttributeKey key;
    public final String value;

    static {
        initStrings();
    }

    public JsonAttribute(AttributeKey attributeKey, String value) {
        this.key = attributeKey;
        this.value = value;
    }

    public static String decodeString(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int i = 0; i < bytes.length; i++) {
            // XORs each byte with the key and then with 18.
            bytes[i] = (byte) ((bytes[i] ^ key) ^ 18);
        }
        return new String(bytes);
    }

    public static void initStrings() {
        encodedStrings = new byte[]{125, 110, 117, 117, 126, 119, 68};
    }

    /**
     * A JSONException is swallowed, so a failed put leaves the object as it was without telling
     * the caller. The key name is always non-null here because of the prefix.
     */
    public final void putInto(JSONObject jsonObject) {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(decodeString(0, 7, 9));
            sb.append(this.key.getName());
            // On Android, a null value removes any existing mapping under this name instead of
            // storing a value.
            jsonObject.put(sb.toString(), this.value);
        } catch (JSONException ignored) {
        }
    }
}

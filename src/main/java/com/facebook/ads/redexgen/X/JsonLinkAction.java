/*
 * Immutable LinkAction parsed from a JSON object that holds an action name and a url, with both
 * keys taken from the byte table. fromJson returns null unless both values are present and the
 * name matches a LinkActionType. equals and hashCode use type and url, so instances can serve as
 * map keys or set members.
 */
package com.facebook.ads.redexgen.X;

import android.support.annotation.Nullable;

import java.util.Arrays;

import org.json.JSONObject;

public final class JsonLinkAction implements LinkAction {
    /**
     * Filled by the static block before fromJson or decode runs.
     */
    public static byte[] encodedStrings;
    public final LinkActionType type;
    public final String url;

    static {
        initEncodedStrings();
    }

    public static void initEncodedStrings() {
        encodedStrings = new byte[]{56, 63, 33, 32, 45, 36, 49};
    }

    public JsonLinkAction(LinkActionType action, String url) {
        this.type = action;
        this.url = url;
    }

    @Nullable
    public static JsonLinkAction fromJson(JSONObject jsonObject) {
        // optString gives an empty string for a missing key, and fromName finds no action for it,
        // so a missing action leads to null below.
        LinkActionType action = LinkActionType.fromName(jsonObject.optString(decode(3, 4, 61)));
        // The null fallback makes a missing url give null rather than an empty string.
        String url = jsonObject.optString(decode(0, 3, 36), null);
        if (action == null || url == null) {
            return null;
        }
        return new JsonLinkAction(action, url);
    }

    @Override
    public final LinkActionType getType() {
        return this.type;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        JsonLinkAction that = (JsonLinkAction) other;
        // The action is compared by reference and the url by content. hashCode combines the same
        // two fields, so equal objects hash equally. Both methods require a non-null url.
        return this.type == that.type && this.url.equals(that.url);
    }

    @Override
    public final String getUrl() {
        return this.url;
    }

    @Override
    public final int hashCode() {
        return this.type.hashCode() * 31 + this.url.hashCode();
    }

    // XOR-decodes a slice of the encoded byte table.
    public static String decode(int start, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(encodedStrings, start, start + length);
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] = (byte) (bytes[index] ^ key ^ 0x69);
        }
        return new String(bytes);
    }
}

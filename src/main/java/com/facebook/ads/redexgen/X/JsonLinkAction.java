package com.facebook.ads.redexgen.X;

import android.support.annotation.Nullable;

import java.util.Arrays;

import org.json.JSONObject;

public final class JsonLinkAction implements LinkAction {
    public static byte[] A02;
    public final LinkActionType A00;
    public final String A01;

    static {
        A02();
    }

    public static void A02() {
        A02 = new byte[]{56, 63, 33, 32, 45, 36, 49};
    }

    public JsonLinkAction(LinkActionType action, String url) {
        this.A00 = action;
        this.A01 = url;
    }

    @Nullable
    public static JsonLinkAction A00(JSONObject jsonObject) {
        LinkActionType action = LinkActionType.A00(jsonObject.optString(A01(3, 4, 61)));
        String url = jsonObject.optString(A01(0, 3, 36), null);
        if (action == null || url == null) {
            return null;
        }
        return new JsonLinkAction(action, url);
    }

    @Override
    public final LinkActionType A51() {
        return this.A00;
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
        return this.A00 == that.A00 && this.A01.equals(that.A01);
    }

    @Override
    public final String getUrl() {
        return this.A01;
    }

    @Override
    public final int hashCode() {
        return this.A00.hashCode() * 31 + this.A01.hashCode();
    }

    // XOR-decodes a slice of the encoded byte table.
    public static String A01(int start, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(A02, start, start + length);
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] = (byte) (bytes[index] ^ key ^ 0x69);
        }
        return new String(bytes);
    }
}

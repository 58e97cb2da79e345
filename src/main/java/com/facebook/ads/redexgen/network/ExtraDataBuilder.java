/*
 * Collects string pairs for an action into one map, either the map a caller passes in or a new
 * HashMap. Each add method returns the builder for chaining and skips null or empty input. build
 * returns that same map, not a copy.
 */
package com.facebook.ads.redexgen.network;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.facebook.ads.redexgen.X.AdData;
import com.facebook.ads.redexgen.X.MapJson;
import com.facebook.ads.redexgen.X.AdWindowState;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class ExtraDataBuilder {
    public static byte[] encodedStrings;

    /**
     * Shared with whoever passed it to the constructor; every add writes straight into it.
     */
    public final Map<String, String> extraData;

    // Decodes a string from the encoded table by shifting each byte back by the key.
    public static String decodeString(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] = (byte) (bytes[index] - key - 115);
        }
        return new String(bytes);
    }

    public static void initEncodedStrings() {
        encodedStrings = new byte[]{-9, 10, 6, 4, -13, -15, -6, -5, 0, 6, 5, 21, 16, 22, 4, 9};
    }

    static {
        initEncodedStrings();
    }

    public ExtraDataBuilder(Map<String, String> map) {
        this.extraData = map;
    }

    public ExtraDataBuilder() {
        this.extraData = new HashMap();
    }

    public final ExtraDataBuilder addAdData(@Nullable AdData adData) {
        if (adData != null) {
            // Later keys from putAll replace equal keys already present.
            this.extraData.putAll(adData.getData());
        }
        return this;
    }

    public final ExtraDataBuilder addAdState(@Nullable AdWindowState adState) {
        if (adState != null) {
            // The window info is stored as a JSON string under a key taken from the table.
            this.extraData.put(decodeString(11, 5, 46), MapJson.toJson(adState.getWindowInfo()));
        }
        return this;
    }

    public final ExtraDataBuilder addValue(@Nullable String value) {
        // TextUtils.isEmpty is true for null and for "", so neither is stored.
        if (!TextUtils.isEmpty(value)) {
            this.extraData.put(decodeString(0, 11, 31), value);
        }
        return this;
    }

    public final Map<String, String> build() {
        // Later add calls still change the returned map.
        return this.extraData;
    }
}

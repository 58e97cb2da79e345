/*
 * Wraps the key-to-value map of one ad, exposed both as a field and by getter.
 */
package com.facebook.ads.redexgen.X;

import java.util.Map;

/**
 * The data of one ad, by key: its texts and the values a click carries along.
 */
public final class AdData {
    public final Map<String, String> data;

    public AdData(Map<String, String> data) {
        this.data = data;
    }

    public final Map<String, String> getData() {
        return this.data;
    }
}

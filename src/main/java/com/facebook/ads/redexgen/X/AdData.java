package com.facebook.ads.redexgen.X;

import java.util.Map;

/**
 * The data of one ad, by key: its texts and the values a click carries along.
 */
public final class AdData {
    public final Map<String, String> A00;

    public AdData(Map<String, String> data) {
        this.A00 = data;
    }

    public final Map<String, String> A0T() {
        return this.A00;
    }
}

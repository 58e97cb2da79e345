package com.facebook.ads.redexgen.X;

import android.support.annotation.Nullable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Overrides of the ids, by key, that the app or a test sets; a key may map to null.
 */
public final class IdOverrides {
    public static final Map<String, String> A00 = Collections.synchronizedMap(new HashMap<>());

    @Nullable
    public static String A01(String key) {
        return A00.get(key);
    }

    // Whether any override is set.
    public static boolean A04() {
        return !A00.isEmpty();
    }

    public static boolean A05(String key) {
        return A00.containsKey(key);
    }
}

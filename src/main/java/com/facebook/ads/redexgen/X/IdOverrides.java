/*
 * Static, process-wide store of id overrides behind a synchronized map, read by key. Each single
 * call locks the map by itself.
 */
package com.facebook.ads.redexgen.X;

import android.support.annotation.Nullable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Overrides of the ids, by key, that the app or a test sets; a key may map to null.
 */
public final class IdOverrides {
    public static final Map<String, String> OVERRIDES = Collections.synchronizedMap(new HashMap<>());

    @Nullable
    public static String get(String key) {
        // Returns null both for an absent key and for a key mapped to null; has tells the two
        // cases apart.
        return OVERRIDES.get(key);
    }

    // Whether any override is set.
    public static boolean hasAny() {
        return !OVERRIDES.isEmpty();
    }

    public static boolean has(String key) {
        return OVERRIDES.containsKey(key);
    }
}

/*
 * Wraps the map in a JSONObject and returns its compact JSON text.
 */
package com.facebook.ads.redexgen.X;

import org.json.JSONObject;

import java.util.Map;

/**
 * Writes a map of strings as JSON text.
 */
public final class MapJson {
    public static String toJson(Map<String, String> map) {
        return new JSONObject(map).toString();
    }
}

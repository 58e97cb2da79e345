/*
 * MapDigest requires its map values to be of this type and calls all three methods on each value.
 */
package com.facebook.ads.redexgen.network;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A value that can be compared with another of its kind, estimate its size and write itself into
 * a JSONObject under a key.
 */
public interface JsonSizable {
  boolean isSameAs(Object o);

  int getEstimatedSize();

  JSONObject toJson(Object o, JSONObject json) throws JSONException;
}

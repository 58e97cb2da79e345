/*
 * An immutable record that is compared, sized and written as JSON through the JsonSizable methods;
 * sizing and writing both work on the value's text form.
 */
package com.facebook.ads.redexgen.network;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A value taken from a data source at a time (elapsedRealtime), stamped with the source's key and
 * the kind of value.
 */
public class Digest implements JsonSizable {
  public final long timestamp;
  public final String sourceKey;
  public final Object value;
  public final DigestType type;

  public Digest(long timestamp, String sourceKey, Object value, DigestType type) {
    this.timestamp = timestamp;
    this.sourceKey = sourceKey;
    this.value = value;
    this.type = type;
  }

  // Same kind and equal value; the time and the key are not compared.
  @Override
  public boolean isSameAs(Object o) {
    // Throws ClassCastException for anything but a Digest, and value must not be null.
    Digest other = (Digest) o;
    return type == other.type && value.equals(other.value);
  }

  @Override
  public int getEstimatedSize() {
    // Size is the length of the value's text: a value of 12345 gives 5.
    return String.valueOf(value).length();
  }

  @Override
  public JSONObject toJson(Object o, JSONObject json) throws JSONException {
    // The argument o is the JSON key; the value is written as its text, so a value of 42 becomes
    // the string "42".
    json.put((String) o, String.valueOf(value));
    return json;
  }
}

/*
 * Extends Digest with a map value whose entries are compared, sized and written through each
 * value's JsonSizable methods.
 */
package com.facebook.ads.redexgen.network;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A digest whose value maps keys (paths, streams) to values that compare, size and write
 * themselves.
 */
public final class MapDigest<K, V extends JsonSizable> extends Digest {
  public MapDigest(long timestamp, String sourceKey, HashMap<K, V> map, DigestType type) {
    super(timestamp, sourceKey, map, type);
  }

  @SuppressWarnings("unchecked")
  public Map<K, V> getMap() {
    // value is stored by Digest; the unchecked cast holds because the constructor accepts only a
    // HashMap<K, V>.
    return (Map<K, V>) value;
  }

  // Same kind, same keys, and each value the same as the other's value under its key.
  @Override
  public boolean isSameAs(Object o) {
    // o must be a MapDigest, or the cast throws ClassCastException.
    MapDigest<?, ?> other = (MapDigest<?, ?>) o;
    if (type != other.type || getMap().size() != other.getMap().size()) {
      return false;
    }
    for (Map.Entry<K, V> entry : getMap().entrySet()) {
      Object otherValue = other.getMap().get(entry.getKey());
      // A key that is missing on the other side, or mapped to null there, fails; maps of different
      // sizes were already rejected above.
      if (otherValue == null || !entry.getValue().isSameAs(otherValue)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public int getEstimatedSize() {
    // Keys add nothing to the estimate, and an empty map gives 0.
    int total = 0;
    for (V v : getMap().values()) {
      total += v.getEstimatedSize();
    }
    return total;
  }

  // Each value writes itself under its key into one object, put under o.
  @Override
  public JSONObject toJson(Object o, JSONObject json) throws JSONException {
    JSONObject entries = new JSONObject();
    for (Map.Entry<K, V> entry : getMap().entrySet()) {
      entry.getValue().toJson(entry.getKey(), entries);
    }
    // o must be a String, or the cast throws; the entries end up nested one level down under that
    // key.
    json.put((String) o, entries);
    return json;
  }
}

/*
 * One stream's volume as a JsonSizable digest entry, compared by value and written into JSON under
 * its stream number.
 */
package com.facebook.ads.redexgen.network;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The volume of one audio stream, as the AudioManager reported it.
 */
public final class StreamVolumeInfo implements JsonSizable {
  public final int volume;

  public StreamVolumeInfo(int volume) {
    this.volume = volume;
  }

  @Override
  public boolean isSameAs(Object o) {
    // The cast has no type check, so o must be a StreamVolumeInfo; any other type throws
    // ClassCastException.
    return volume == ((StreamVolumeInfo) o).volume;
  }

  @Override
  public int getEstimatedSize() {
    // The volume is counted as one 4-byte int.
    return 4;
  }

  // o is the stream number; the volume is put under it.
  @Override
  public JSONObject toJson(Object o, JSONObject json) throws JSONException {
    // For example, stream 3 with volume 7 puts "3": 7 into json.
    json.put(String.valueOf(o), volume);
    return json;
  }
}

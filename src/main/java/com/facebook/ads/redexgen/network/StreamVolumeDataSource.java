/*
 * Fetches the AudioManager from the context once, at construction, using a service name from
 * decodeString. Five factory methods build different digest sources around this instance: initial,
 * interval, event, final and parameter list. Those sources reach the manager and createResult
 * through the static accessors. createResult wraps an Integer-keyed map with the boot-relative
 * time, the source key and the STREAM_VOLUME type.
 */
package com.facebook.ads.redexgen.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.os.SystemClock;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public final class StreamVolumeDataSource extends AbstractDataSource {
  public final AudioManager audioManager;

  public StreamVolumeDataSource(Context context, DataSourceConfig config) {
    super(context, config);
    // Set once here, this manager is shared by every digest source built from this instance.
    this.audioManager =
        (AudioManager) context.getSystemService(decodeString(0, 5, 70));
  }

  // Accessor used by the digest sources created below.
  public static AudioManager getAudioManager(StreamVolumeDataSource source) {
    // This is static so the digest source classes can read the field through the source instance
    // they hold.
    return source.audioManager;
  }

  // Accessor used by the digest sources created below.
  public static Digest createResultFor(StreamVolumeDataSource source, HashMap map) {
    return source.createResult(map);
  }

  public final DigestSource createInitialDigestSource() {
    return new StreamVolumeInitialDigestSource(this);
  }

  public final DigestSource createIntervalDigestSource() {
    return new StreamVolumeIntervalDigestSource(this);
  }

  public final DigestSource createEventDigestSource() {
    return new StreamVolumeEventDigestSource(this);
  }

  public final DigestSource createFinalDigestSource() {
    return new StreamVolumeFinalDigestSource(this);
  }

  public final DigestSource createListDigestSource(final List<DigestParam> list) {
    // The parameter list is passed through as given, with no copy made here.
    return new StreamVolumeListDigestSource(this, list);
  }

  @SuppressLint("Nullable Dereference")
  private Digest createResult(HashMap<Integer, StreamVolumeInfo> streamVolumeResultMap) {
    // The timestamp is taken when the result is built, not when the map was filled.
    return new MapDigest<>(
        SystemClock.elapsedRealtime(),
        getSourceKey(),
        streamVolumeResultMap,
        DigestType.STREAM_VOLUME);
  }
  // Decodes an XOR-encoded string from the table below.
  public static String decodeString(int offset,int
 length,int key){byte[]bytes=
Arrays.copyOfRange(encodedStrings,offset,offset+length);int i=0;while(i<bytes.length)
{bytes[i]=(byte)(bytes[i]^key^30);i++;}return new String(bytes);}public static byte[
]encodedStrings;static{initEncodedStrings();}public static void initEncodedStrings(
){encodedStrings=new byte[]{57,45,60,49,55};}}

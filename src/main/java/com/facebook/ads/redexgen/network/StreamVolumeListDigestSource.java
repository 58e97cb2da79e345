/*
 * Reads AudioManager stream volumes into a STREAM_VOLUME digest. createDigest parses each
 * DigestParam value as a stream number and passes the array to digestOf. The fixed-stream sources
 * also call digestOf, with USUAL_STREAMS. digestOf gets the AudioManager from
 * StreamVolumeDataSource, maps each stream to a StreamVolumeInfo, and lets the data source wrap
 * the map as its result.
 */
package com.facebook.ads.redexgen.network;

import android.media.AudioManager;

import java.util.HashMap;
import java.util.List;

/**
 * Digest source that reads the volume of the streams its params name (stream numbers).
 */
public final class StreamVolumeListDigestSource implements DigestSource {
  // The streams that the general stream volume sources read.
  public static final int[] USUAL_STREAMS = {
    AudioManager.STREAM_VOICE_CALL,
    AudioManager.STREAM_SYSTEM,
    AudioManager.STREAM_RING,
    AudioManager.STREAM_MUSIC,
    AudioManager.STREAM_ALARM,
    AudioManager.STREAM_NOTIFICATION
  };

  private final StreamVolumeDataSource source;
  private final List<DigestParam> params;

  public StreamVolumeListDigestSource(StreamVolumeDataSource source, List<DigestParam> params) {
    this.source = source;
    this.params = params;
  }

  @Override
  public Digest createDigest() {
    // An empty params list gives an empty array and so a digest with an empty map.
    int[] streams = new int[params.size()];
    for (int i = 0; i < streams.length; i++) {
      // A value that is not a decimal int throws NumberFormatException out of createDigest; params
      // "3" and "4" give streams {3, 4}.
      streams[i] = Integer.parseInt(params.get(i).value);
    }
    return digestOf(source, streams);
  }

  // A STREAM_VOLUME digest of the given streams' volumes, keyed by stream.
  public static Digest digestOf(StreamVolumeDataSource source, int[] streams) {
    AudioManager audioManager = StreamVolumeDataSource.getAudioManager(source);
    HashMap<Integer, StreamVolumeInfo> map = new HashMap<>();
    for (int stream : streams) {
      // A stream listed twice ends up as one entry, because the second put reuses the key.
      map.put(stream, new StreamVolumeInfo(audioManager.getStreamVolume(stream)));
    }
    return StreamVolumeDataSource.createResultFor(source, map);
  }
}

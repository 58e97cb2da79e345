/*
 * Builds the event-time digest by calling StreamVolumeListDigestSource.digestOf over
 * USUAL_STREAMS, so it reports the same six stream volumes as the initial, interval and final
 * sources.
 */
package com.facebook.ads.redexgen.network;

/**
 * Digest source taken when an event happens: the volumes of the usual streams.
 */
public final class StreamVolumeEventDigestSource implements DigestSource {
  private final StreamVolumeDataSource source;

  public StreamVolumeEventDigestSource(StreamVolumeDataSource source) {
    this.source = source;
  }

  @Override
  public Digest createDigest() {
    return StreamVolumeListDigestSource.digestOf(source, StreamVolumeListDigestSource.USUAL_STREAMS);
  }
}

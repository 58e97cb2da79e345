/*
 * Builds each interval's digest by calling StreamVolumeListDigestSource.digestOf over
 * USUAL_STREAMS, so interval snapshots can be compared with the initial and final ones.
 */
package com.facebook.ads.redexgen.network;

/**
 * Digest source taken at each interval: the volumes of the usual streams.
 */
public final class StreamVolumeIntervalDigestSource implements DigestSource {
  private final StreamVolumeDataSource source;

  public StreamVolumeIntervalDigestSource(StreamVolumeDataSource source) {
    this.source = source;
  }

  @Override
  public Digest createDigest() {
    return StreamVolumeListDigestSource.digestOf(source, StreamVolumeListDigestSource.USUAL_STREAMS);
  }
}

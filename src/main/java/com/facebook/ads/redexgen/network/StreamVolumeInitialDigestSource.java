/*
 * Builds the start-of-collection digest by calling StreamVolumeListDigestSource.digestOf over
 * USUAL_STREAMS, the same streams the event, interval and final sources read.
 */
package com.facebook.ads.redexgen.network;

/**
 * Digest source taken when collection starts: the volumes of the usual streams.
 */
public final class StreamVolumeInitialDigestSource implements DigestSource {
  private final StreamVolumeDataSource source;

  public StreamVolumeInitialDigestSource(StreamVolumeDataSource source) {
    this.source = source;
  }

  @Override
  public Digest createDigest() {
    return StreamVolumeListDigestSource.digestOf(source, StreamVolumeListDigestSource.USUAL_STREAMS);
  }
}

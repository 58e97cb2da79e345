/*
 * Builds the end-of-collection digest by calling StreamVolumeListDigestSource.digestOf over
 * USUAL_STREAMS, the same six streams the other fixed stream volume sources read.
 */
package com.facebook.ads.redexgen.network;

/**
 * Digest source taken when collection ends: the volumes of the usual streams.
 */
public final class StreamVolumeFinalDigestSource implements DigestSource {
  private final StreamVolumeDataSource source;

  public StreamVolumeFinalDigestSource(StreamVolumeDataSource source) {
    this.source = source;
  }

  @Override
  public Digest createDigest() {
    return StreamVolumeListDigestSource.digestOf(source, StreamVolumeListDigestSource.USUAL_STREAMS);
  }
}

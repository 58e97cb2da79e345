/*
 * An immutable wrapper; the text is read as-is by each source that takes it.
 */
package com.facebook.ads.redexgen.network;

/**
 * One parameter of a digest source: a path for file info, a stream number for stream volumes.
 */
public final class DigestParam {
  public final String value;

  public DigestParam(String value) {
    this.value = value;
  }
}

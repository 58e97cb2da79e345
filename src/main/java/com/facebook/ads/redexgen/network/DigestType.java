/*
 * Tells what a Digest's value field holds; Digest.isSameAs compares it first.
 */
package com.facebook.ads.redexgen.network;

/**
 * What a digest holds.
 */
public enum DigestType {
  FILE_INFO,
  STREAM_VOLUME,
  // A hash of the data source's values.
  HASH,
  // A status saying why no values were digested.
  STATUS
}

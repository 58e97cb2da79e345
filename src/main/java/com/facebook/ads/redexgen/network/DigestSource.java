/*
 * Each call makes a new digest; the checked exceptions come from encoding and hashing a source may
 * do.
 */
package com.facebook.ads.redexgen.network;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

/**
 * Takes a digest of a data source each time it is called.
 */
public interface DigestSource {
  Digest createDigest() throws UnsupportedEncodingException, NoSuchAlgorithmException;
}

/*
 * Digest algorithms, each stored under the name that MessageDigest.getInstance expects.
 */
package com.facebook.ads.redexgen.X;

/**
 * Hash algorithms that HexHasher can apply, each with its MessageDigest name.
 */
public enum HashAlgorithm {
    A05("SHA-256");

    public final String algorithmName;

    HashAlgorithm(String algorithm) {
        this.algorithmName = algorithm;
    }
}

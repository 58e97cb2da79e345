package com.facebook.ads.redexgen.X;

/**
 * Hash algorithms that EJ can apply, each with its MessageDigest name.
 */
public enum EI {
    A05("SHA-256");

    public final String A00;

    EI(String algorithm) {
        this.A00 = algorithm;
    }
}

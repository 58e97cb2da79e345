package com.facebook.ads.redexgen.X;

/**
 * Why a data source gave a status instead of values.
 */
public enum DigestStatus {
    // The source has no values to digest.
    A06
}

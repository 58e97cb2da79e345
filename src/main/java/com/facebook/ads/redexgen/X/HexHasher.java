package com.facebook.ads.redexgen.X;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hashes bytes into lowercase hex text.
 */
public final class HexHasher {
    public static String A08(byte[] bytes, HashAlgorithm algorithm) throws NoSuchAlgorithmException {
        return FileHasher.A04(MessageDigest.getInstance(algorithm.A00).digest(bytes));
    }
}

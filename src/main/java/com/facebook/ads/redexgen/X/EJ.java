package com.facebook.ads.redexgen.X;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hashes bytes into lowercase hex text.
 */
public final class EJ {
    public static String A08(byte[] bytes, EI algorithm) throws NoSuchAlgorithmException {
        return Jd.A04(MessageDigest.getInstance(algorithm.A00).digest(bytes));
    }
}

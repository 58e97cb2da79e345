package com.facebook.ads.redexgen.X;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hashes bytes into lowercase hex text.
 */
public final class EJ {
    public static String A08(byte[] bytes, EI algorithm) throws NoSuchAlgorithmException {
        byte[] hash = MessageDigest.getInstance(algorithm.A00).digest(bytes);
        StringBuilder hex = new StringBuilder();
        for (byte b : hash) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}

/*
 * Digests a byte array with the chosen algorithm and formats it with FileHasher.toHex. An
 * algorithm the platform lacks raises NoSuchAlgorithmException to the caller.
 */
package com.facebook.ads.redexgen.X;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hashes bytes into lowercase hex text.
 */
public final class HexHasher {
    public static String hash(byte[] bytes, HashAlgorithm algorithm) throws NoSuchAlgorithmException {
        return FileHasher.toHex(MessageDigest.getInstance(algorithm.algorithmName).digest(bytes));
    }
}

/*
 * Turns a ValuesDataSource into a Digest. When the source holds an array, its elements are joined
 * with a separator, turned into bytes in a named charset and hashed by HexHasher, and the result
 * goes to hashDigest; otherwise statusDigest is returned. The separator and the charset name come
 * from a small byte table that the static block fills before any decode call.
 */
package com.facebook.ads.redexgen.X;

import com.facebook.ads.redexgen.network.Digest;
import com.facebook.ads.redexgen.network.DigestSource;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public final class ValuesDigestSource implements DigestSource {
    public static byte[] encodedStrings;
    /**
     * Set once in the constructor. createDigest calls getValues on it for each length check and
     * element read.
     */
    public final ValuesDataSource dataSource;

    // Decodes a slice of the obfuscated string table
    public static String decode(int start, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(encodedStrings, start, start + length);
        for (int i = 0; i < bytes.length; i++) {
            // Each byte is XORed with key ^ 5; key 58 uses 63.
            bytes[i] = (byte) (bytes[i] ^ key ^ 5);
        }
        return new String(bytes);
    }

    public static void initEncodedStrings() {
        encodedStrings = new byte[]{53, 61, 60, 46, 69, 80};
    }

    static {
        initEncodedStrings();
    }

    public ValuesDigestSource(ValuesDataSource digester) {
        this.dataSource = digester;
    }

    @Override
    public final Digest createDigest() throws UnsupportedEncodingException, NoSuchAlgorithmException {
        // Elements are joined by a one-char separator with none after the last, so three elements
        // give two separators. Without an array, statusDigest is used instead.
        if (ValuesDataSource.getValues(this.dataSource) != null) {
            // An empty array still takes this branch and gives an empty string, so its result is a
            // HASH digest, not a status.
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < ValuesDataSource.getValues(this.dataSource).length; i++) {
                // StringBuilder.append of a null element adds the text "null", so null entries
                // still change the hash.
                stringBuilder.append(ValuesDataSource.getValues(this.dataSource)[i]);
                if (i != ValuesDataSource.getValues(this.dataSource).length - 1) {
                    stringBuilder.append(decode(0, 1, 58));
                }
            }
            // getBytes throws UnsupportedEncodingException if the decoded charset name is unknown.
            return this.dataSource.hashDigest(HexHasher.hash(stringBuilder.toString().getBytes(decode(1, 5, 109)), HashAlgorithm.A05));
        }
        return this.dataSource.statusDigest(DigestStatus.A06);
    }
}

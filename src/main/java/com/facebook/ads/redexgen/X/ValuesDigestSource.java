package com.facebook.ads.redexgen.X;

import com.facebook.ads.redexgen.network.Digest;
import com.facebook.ads.redexgen.network.DigestSource;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public final class ValuesDigestSource implements DigestSource {
    public static byte[] A01;
    public final ValuesDataSource A00;

    // Decodes a slice of the obfuscated string table
    public static String A00(int start, int length, int key) {
        byte[] bArr = A01;
        byte[] copyOfRange = Arrays.copyOfRange(bArr, start, start + length);
        for (int i = 0; i < copyOfRange.length; i++) {
            // Each byte is XORed with key ^ 5; key 58 uses 63.
            copyOfRange[i] = (byte) (copyOfRange[i] ^ key ^ 5);
        }
        return new String(copyOfRange);
    }

    public static void A01() {
        A01 = new byte[]{53, 61, 60, 46, 69, 80};
    }

    static {
        A01();
    }

    public ValuesDigestSource(ValuesDataSource digester) {
        this.A00 = digester;
    }

    @Override
    public final Digest A44() throws UnsupportedEncodingException, NoSuchAlgorithmException {
        // Elements are joined by a one-char separator with none after the last, so three elements
        // give two separators. Without an array, A07 is used instead.
        if (ValuesDataSource.A0D(this.A00) != null) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < ValuesDataSource.A0D(this.A00).length; i++) {
                stringBuilder.append(ValuesDataSource.A0D(this.A00)[i]);
                if (i != ValuesDataSource.A0D(this.A00).length - 1) {
                    stringBuilder.append(A00(0, 1, 58));
                }
            }
            // getBytes throws UnsupportedEncodingException if the decoded charset name is unknown.
            return this.A00.A08(HexHasher.A08(stringBuilder.toString().getBytes(A00(1, 5, 109)), HashAlgorithm.A05));
        }
        return this.A00.A07(DigestStatus.A06);
    }
}

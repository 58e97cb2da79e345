/*
 * Sets a cache eviction limit based only on the total cached size. isWithinMaxSize accepts any
 * total up to the limit and ignores the file and the file count.
 */
package com.facebook.ads.redexgen.network;

import java.io.File;
import java.util.Arrays;

public final class SizeLimitedEvictor extends CacheEvictor {
    public static byte[] encodedStrings;
    public final long maxSize;

    static {
        initStrings();
    }

    /**
     * Rejects a limit of zero or below with IllegalArgumentException, so maxSize is always
     * positive.
     */
    public SizeLimitedEvictor(long maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException(decodeString(0, 33, 3));
        }
        this.maxSize = maxSize;
    }

    public static String decodeString(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int i = 0; i < bytes.length; i++) {
            // XORs each byte with the key and then with 10.
            bytes[i] = (byte) ((bytes[i] ^ key) ^ 10);
        }
        return new String(bytes);
    }

    public static void initStrings() {
        encodedStrings = new byte[]{68, 104, 113, 41, 122, 96, 115, 108, 41, 100, 124, 122, 125, 41, 107, 108, 41, 121, 102, 122, 96, 125, 96, Byte.MAX_VALUE, 108, 41, 103, 124, 100, 107, 108, 123, 40};
    }

    @Override // com.facebook.ads.redexgen.network.CacheEvictor
    public final boolean isWithinMaxSize(File file, long totalSize, int fileCount) {
        return totalSize <= this.maxSize;
    }
}

/*
 * Names cache files after their keys. The name is CacheHashUtil.hashString of the key, followed by
 * a decoded separator and the key's short extension when getExtension finds one. The same key
 * therefore always maps to the same file name.
 */
package com.facebook.ads.redexgen.network;

import android.text.TextUtils;

import java.util.Arrays;

public final class CacheFileNamer {
    public static byte[] encodedStrings;

    static {
        initStrings();
    }

    public static String decodeString(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) ((bytes[i] - key) - 90);
        }
        return new String(bytes);
    }

    public static void initStrings() {
        encodedStrings = new byte[]{-52};
    }

    // Takes the text after the last '.' when it comes after the last '/' and is at most four characters long.
    private String getExtension(String key) {
        // The values 46 and 47 are the char codes for '.' and '/'. "x/pic.png" has length 9 and
        // its dot at 5, and 11 > 9, so it gives "png". "x/pic.jpeg2" has its dot at 5 and length
        // 11, and 11 <= 11, so it gives no extension. "a.b/c" has its dot before the slash, so it
        // gives none.
        int lastDot = key.lastIndexOf(46);
        int lastSlash = key.lastIndexOf(47);
        return (lastDot == -1 || lastDot <= lastSlash || lastDot + 2 + 4 <= key.length()) ? decodeString(0, 0, 4) : key.substring(lastDot + 1, key.length());
    }

    public final String getFileName(String key) {
        String extension = getExtension(key);
        String hash = CacheHashUtil.hashString(key);
        // With no extension, the name is the bare hash, with no separator.
        if (!TextUtils.isEmpty(extension)) {
            StringBuilder sb = new StringBuilder();
            sb.append(hash);
            sb.append(decodeString(0, 1, 68));
            sb.append(extension);
            return sb.toString();
        }
        return hash;
    }
}

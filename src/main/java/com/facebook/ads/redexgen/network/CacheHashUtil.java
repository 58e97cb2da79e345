/*
 * Supplies the hashing and helper routines for cache naming. hashString digests a key with a
 * MessageDigest whose algorithm name is decoded from the static table, and formatBytes writes each
 * digest byte with a decoded format pattern. getMimeType looks up a MIME type from a URL's
 * extension through the platform MimeTypeMap. closeQuietly closes a stream and logs, rather than
 * throws, an IOException.
 */
package com.facebook.ads.redexgen.network;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.Closeable;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Locale;

public final class CacheHashUtil {
    public static byte[] encodedStrings;
    public static final String TAG = CacheHashUtil.class.getSimpleName();

    static {
        initStrings();
    }

    /**
     * Subtracts the key and 56 from each byte, then decodes the bytes with the platform default
     * charset.
     */
    public static String decodeString(int offset, int length, int key) {
        byte[] decoded = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int i = 0; i < decoded.length; i++) {
            decoded[i] = (byte) ((decoded[i] - key) - 56);
        }
        return new String(decoded);
    }

    @Nullable
    public static String getMimeType(String str) {
        String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(str);
        // A URL with no extension returns null without consulting the map. An unknown extension
        // can also give null from the map.
        if (TextUtils.isEmpty(fileExtensionFromUrl)) {
            return null;
        }
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl);
    }

    public static void initStrings() {
        encodedStrings = new byte[]{-8, -17, -32, -67, -22, -22, -25, -22, -104, -37, -28, -25, -21, -31, -26, -33, -104, -22, -35, -21, -25, -19, -22, -37, -35, -97, -86, -84, -14};
    }

    public static String hashString(String str) {
        try {
            // getBytes uses the platform default charset, so keys with non-ASCII characters can
            // hash differently under different defaults. A missing algorithm becomes an unchecked
            // IllegalStateException.
            return formatBytes(MessageDigest.getInstance(decodeString(0, 3, 115)).digest(str.getBytes()));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void closeQuietly(@Nullable Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // Unlike BitmapDecoder.closeQuietly, this version logs the failure under TAG.
                Log.e(TAG, decodeString(3, 22, 64), e);
            }
        }
    }

    public static String formatBytes(byte[] bytes) {
        StringBuffer stringBuffer = new StringBuffer();
        for (byte b : bytes) {
            // Locale.US keeps the output independent of the device locale. Each signed byte is
            // boxed and formatted on its own, and the results are appended in digest order.
            stringBuffer.append(String.format(Locale.US, decodeString(25, 4, 66), Byte.valueOf(b)));
        }
        return stringBuffer.toString();
    }
}

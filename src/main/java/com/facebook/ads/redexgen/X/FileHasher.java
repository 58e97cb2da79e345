/*
 * Computes a message digest of a file's bytes and returns it as lowercase hexadecimal. hashPath is
 * the path-based entry point, and toHex is also used by HexHasher. The algorithm name and every
 * error message come from the byte table via decode, which the static block fills when the class
 * loads. The file is streamed in 1024-byte chunks and the stream is closed in finally. A missing
 * file, an unknown algorithm and a read error are each rethrown as a plain Exception that carries
 * only a message.
 */
package com.facebook.ads.redexgen.X;

import android.support.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public final class FileHasher {
    /**
     * Filled once by initEncodedStrings. decode reads slices of it by offset and length.
     */
    public static byte[] encodedStrings;

    public static void initEncodedStrings() {
        encodedStrings = new byte[]{58, 51, 66, 9, 40, 103, 52, 50, 36, 47, 103, 38, 43, 32, 40, 53, 46, 51, 47, 42, 105, 11, 36, 33, 40, 109, 35, 34, 57, 109, 43, 34, 56, 35, 41, 109, 34, 63, 109, 35, 34, 57, 109, 44, 46, 46, 40, 62, 62, 36, 47, 33, 40, 99, 57, 63, 80, 21, 8, 19, 21, 0, 4, 25, 31, 30, 94};
    }

    // XOR-decodes a slice of the encoded string table
    public static String decode(int offset, int length, int key) {
        byte[] strBytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int i = 0; i < strBytes.length; i++) {
            strBytes[i] = (byte) (strBytes[i] ^ (key ^ 47));
        }
        return new String(strBytes);
    }

    static {
        initEncodedStrings();
    }

    // Hashes the file contents and returns the digest as lowercase hex
    @Nullable
    public static String hashFile(File file) throws Exception {
        InputStream is;
        try {
            is = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            // A missing file surfaces as a plain Exception, not FileNotFoundException.
            throw new Exception(decode(21, 33, 98));
        }
        try {
            MessageDigest md = MessageDigest.getInstance(decode(0, 3, 88));
            // The buffer size only sets the chunking. The digest is the same for any size.
            byte[] buffer = new byte[1024];
            int read;
            // Reads until end of stream (-1) and feeds only positive counts to the digest. An
            // empty file yields the digest of empty input.
            do {
                read = is.read(buffer);
                if (read > 0) {
                    // Only the first read bytes are fed, because a short read leaves bytes from
                    // the previous chunk after them.
                    md.update(buffer, 0, read);
                }
            } while (read != -1);
            // Hex encoding uses toHex; toHexByNibbles gives the same output.
            return toHex(md.digest());
        } catch (NoSuchAlgorithmException e) {
            // The original exception is not attached as a cause; only the decoded message is kept.
            throw new Exception(decode(3, 18, 104));
        } catch (IOException e) {
            throw new Exception(decode(54, 13, 95));
        } finally {
            try {
                // Runs on every path, including the exception rethrows above.
                is.close();
            } catch (IOException e) {
                // closing failures are ignored
            }
        }
    }

    @Nullable
    public static final String hashPath(String path) throws Exception {
        // Same result and same exceptions as hashFile for the File built from path.
        return hashFile(new File(path));
    }

    // Writes each byte as two lowercase hex digits, high nibble first
    public static String toHexByNibbles(byte[] data) {
        StringBuilder hash = new StringBuilder();
        for (byte b : data) {
            // The byte is sign-extended to int before >>>, so & 15 is needed. For b = (byte) 0xAB:
            // high nibble 10 gives 'a', then low nibble 11 gives 'b'. The do-while runs exactly
            // twice.
            int halfbyte = (b >>> 4) & 15;
            int twoHalfs = 0;
            do {
                if (halfbyte >= 0 && halfbyte <= 9) {
                    // 48 is the code of '0', so values 0 to 9 become digits. 97 is 'a', so values
                    // 10 to 15 become a to f.
                    hash.append((char) (halfbyte + 48));
                } else {
                    hash.append((char) (halfbyte - 10 + 97));
                }
                halfbyte = b & 15;
            } while (twoHalfs++ < 1);
        }
        return hash.toString();
    }

    /**
     * Two characters per byte, so a 32-byte digest becomes 64 characters, and an empty array gives
     * an empty string.
     */
    public static String toHex(byte[] data) {
        StringBuilder hash = new StringBuilder();
        for (byte b : data) {
            // Adding 256 forces three hex digits so small values keep a leading zero: 0x0f becomes
            // 0x10f, "10f", and substring(1) gives "0f".
            hash.append(Integer.toString((b & 255) + 256, 16).substring(1));
        }
        return hash.toString();
    }
}

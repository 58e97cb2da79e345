/*
 * Caps a message at about 90 characters, cutting at a token boundary and adding a three-character
 * suffix from the byte table. The delimiter and suffix are decoded from that table, which the
 * static block fills when the class loads.
 */
package com.facebook.ads.redexgen.X;

import java.util.Arrays;
import java.util.StringTokenizer;

public final class MessageShortener {
    public static byte[] encodedStrings;

    public static void initEncodedStrings() {
        encodedStrings = new byte[]{116, 81, 81, 81};
    }

    // XOR-decodes a slice of the encoded string table
    public static String decode(int offset, int length, int key) {
        byte[] strBytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int i = 0; i < strBytes.length; i++) {
            strBytes[i] = (byte) (strBytes[i] ^ (key ^ 124));
        }
        return new String(strBytes);
    }

    static {
        initEncodedStrings();
    }

    // Shortens messages longer than 90 characters, cutting at token boundaries and appending a suffix
    public static String shorten(String message) {
        String truncatedMessage;
        int tokenLength;
        String str = message;
        // Null passes through unchanged.
        if (str == null) {
            return message;
        }
        // Delimiters are returned as tokens too (third argument true), so they count toward the
        // length.
        StringTokenizer tokenizer = new StringTokenizer(str, decode(0, 1, 40), true);
        int totalLength = 0;
        // Messages of up to 90 characters come back unchanged, with no suffix.
        if (str.length() > 90) {
            // A message of 91 to 93 characters already ending in the suffix is left alone. A
            // truncated result is at most 93 characters and ends in the suffix, so a second call
            // does not shorten it again.
            if (str.length() > 93 || !str.endsWith(decode(1, 3, 3))) {
                // Take ten-character words each followed by one delimiter: the tokens add 10, 1,
                // 10, 1, and so on. After eight words and eight delimiters the total is 88, and
                // the next word would make 98. So 88 characters are kept, plus the suffix, 91 in
                // all.
                while (tokenizer.hasMoreTokens()) {
                    tokenLength = tokenizer.nextToken().length();
                    // Tokens are counted up to the first one that would bring the total to 90, so
                    // the kept prefix ends on a token boundary, at most 89 characters long.
                    if (totalLength + tokenLength < 90) {
                        totalLength += tokenLength;
                    } else {
                        break;
                    }
                }
                // When no token fits under 90, the message is cut hard at 90 characters.
                if (totalLength == 0) {
                    truncatedMessage = str.substring(0, 90) + decode(1, 3, 3);
                } else {
                    truncatedMessage = str.substring(0, totalLength) + decode(1, 3, 3);
                }
                str = truncatedMessage;
            }
        }
        return str;
    }
}

/*
 * Queries a content provider for one row of three columns and turns that row into an
 * AttributionInfo. The URI and the column names come from the byte table through decode, and the
 * static block fills that table when the class loads, so query can run on first use. The cursor is
 * closed on every path: no cursor, no row, a row read, or an exception.
 */
package com.facebook.ads.redexgen.X;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.util.Arrays;

public final class AttributionProviderReader {
    /**
     * Filled once by initEncodedStrings. decode reads slices of it by start and length.
     */
    public static byte[] encodedStrings;

    /**
     * Only the first row is read. With no cursor or no rows, the result has null fields and false.
     * Exceptions are rethrown after the cursor is closed.
     */
    public static AttributionInfo query(ContentResolver contentResolver) {
        Cursor cursor = null;
        try {
            // The projection here and the three getColumnIndex lookups below decode the same
            // slices. A changed column must change in both places to keep the values in
            // AttributionInfo's order.
            cursor = contentResolver.query(Uri.parse(decode(3, 60, 13)), new String[]{decode(0, 3, 44), decode(63, 9, 116), decode(72, 14, 24)}, null, null, null);
            if (cursor == null || !cursor.moveToFirst()) {
                AttributionInfo attributionInfo = new AttributionInfo(null, null, false);
                if (cursor != null) {
                    cursor.close();
                }
                return attributionInfo;
            }
            // Boolean.valueOf yields true only for "true" in any case. Null or any other text
            // gives false.
            AttributionInfo attributionInfo = new AttributionInfo(cursor.getString(cursor.getColumnIndex(decode(0, 3, 44))), cursor.getString(cursor.getColumnIndex(decode(63, 9, 116))), Boolean.valueOf(cursor.getString(cursor.getColumnIndex(decode(72, 14, 24)))).booleanValue());
            cursor.close();
            return attributionInfo;
        } catch (Throwable throwable) {
            if (cursor != null) {
                cursor.close();
            }
            throw throwable;
        }
    }

    public static void initEncodedStrings() {
        encodedStrings = new byte[]{82, 90, 87, 113, 125, 124, 102, 119, 124, 102, 40, 61, 61, 113, 125, Byte.MAX_VALUE, 60, 116, 115, 113, 119, 112, 125, 125, 121, 60, 121, 115, 102, 115, 124, 115, 60, 98, 96, 125, 100, 123, 118, 119, 96, 60, 83, 102, 102, 96, 123, 112, 103, 102, 123, 125, 124, 91, 118, 66, 96, 125, 100, 123, 118, 119, 96, 10, 5, 15, 25, 4, 2, 15, 2, 15, 107, 110, 106, 110, 115, 88, 115, 117, 102, 100, 108, 110, 105, 96};
    }

    static {
        initEncodedStrings();
    }

    // XOR-decodes a slice of the encoded byte table.
    public static String decode(int start, int length, int key) {
        // start must lie within the table. A slice running past its end is padded with zero bytes
        // by copyOfRange.
        byte[] bytes = Arrays.copyOfRange(encodedStrings, start, start + length);
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] = (byte) (bytes[index] ^ key ^ 0x1f);
        }
        return new String(bytes);
    }
}

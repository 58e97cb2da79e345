/*
 * Wraps a float array and writes it into a JSON object under one key as a nested object of named
 * fields, reports its size in bytes, and compares two vectors element by element within a
 * tolerance. The static block fills the byte table before it builds the field names, because
 * decodeString reads that table.
 */
package com.facebook.ads.redexgen.network;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public final class FloatVector {

    public final float[] values;
    public static final String[] fieldNames;
    public static byte[] stringBytes;

    // Decodes a string stored as XOR-masked bytes in the static table.
    public static String decodeString(int i, int length, int key) {
        // The range is taken from the five-byte table, so i + length must be at most 5 or
        // copyOfRange throws.
        byte[] data = Arrays.copyOfRange(stringBytes, i, i + length);
        int index = 0;
        while (index < data.length) {
            // Each byte is XORed with 21 and then with the key, and the cast keeps the low eight
            // bits.
            data[index] = (byte) (data[index] ^ 21 ^ key);
            ++index;
        }
        return new String(data);
    }

    public static void initStringBytes() {
        stringBytes = new byte[]{
                105,107,30,112,38
        };
    }

    static {
        initStringBytes();
        // There are four names, one for each of the indices 0 to 3.
        fieldNames = new String[]{
                decodeString(2, 1, 115),
                decodeString(1, 1, 7),
                decodeString(0, 1, 6),
                decodeString(4, 1, 68)
        };
    }

    public FloatVector(float[] values) {
        this.values = values;
    }

    private float[] getValues() {
        return this.values;
    }

    public final int getSizeBytes() {
        // Each float counts as four bytes, so a three-element vector reports 12.
        return values.length * 4;
    }

    public final JSONObject toJson(JSONObject jsonObject) throws JSONException {
        JSONObject vectorJson = new JSONObject();
        for (int i = 0; i < values.length; i++) {
            // Values past the fourth have no name and are dropped, and an empty array yields an
            // empty nested object.
            if (i < fieldNames.length) {
                vectorJson.put(fieldNames[i], values[i]);
            }
        }
        // The nested object replaces any entry already under this key, and the caller's own object
        // is returned.
        jsonObject.put(decodeString(3, 1, 19), vectorJson);
        return jsonObject;
    }

    public final boolean approximatelyEquals(FloatVector vector) {
        float[] otherValues = vector.getValues();
        // Vectors of different lengths are unequal without any value being compared.
        if (otherValues.length != this.values.length) return false;

        for (int i = 0; i < otherValues.length; i++) {
            // The loop stops at the first pair whose difference is larger than the shared
            // tolerance, and a difference exactly equal to it still matches.
            if (Math.abs(getValues()[i] - otherValues[i]) > SessionConfig.getFloatTolerance()) return false;
        }
        return true;
    }

}

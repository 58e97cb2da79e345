/*
 * Takes a snapshot of a possibly null File when constructed: a bit mask of its kind, its length
 * and its last-modified time. Later comparisons and JSON output use that snapshot and do not read
 * the disk again. isSameAs matches two snapshots by absolute path and the three stored values.
 * toJson nests the values under a caller-supplied key. getEstimatedSize adds a fixed allowance to
 * the byte lengths of the three key strings, which decodeString reads from a static table.
 */
package com.facebook.ads.redexgen.network;

import android.annotation.SuppressLint;

import java.io.File;
import java.util.Arrays;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public final class FileInfo implements JsonSizable {
  @Nullable
  public final File file;
  public final int flags;
  public final long length;
  public final long lastModified;

  public FileInfo(@Nullable File file) {
    this.file = file;
    // A null file stores 0 here, for length below and, through getFileFlags, for flags.
    this.lastModified = file != null ? file.lastModified() : 0L;
    this.length = file != null ? file.length() : 0L;
    this.flags = getFileFlags(file);
  }

  /**
   * Bits are 1 for a regular file, 2 for a directory, 4 for an absolute path and 8 for hidden; for
   * example, an existing absolute regular file that is not hidden gives 1 | 4 = 5. A null or
   * missing file returns 0 even when its path is absolute.
   */
  public static int getFileFlags(@Nullable File file) {
    if (file == null || !file.exists()) {
      return 0;
    }

    int flags = 0;

    if (file.isFile()) {
      flags |= 1;
    }

    if (file.isDirectory()) {
      flags |= 2;
    }

    if (file.isAbsolute()) {
      flags |= 4;
    }

    if (file.isHidden()) {
      flags |= 8;
    }

    return flags;
  }

  @Override
  @SuppressLint("BadMethodUse-java.io.File.getAbsolutePath")
  public boolean isSameAs(Object o) {
    // A non-FileInfo argument throws ClassCastException, and a null argument fails on other.file.
    FileInfo other = (FileInfo) o;
    // A null file on either side never matches, even when both snapshots hold null.
    if (file == null || other.file == null) {
      return false;
    }
    return this.file.getAbsolutePath().equals(other.file.getAbsolutePath())
        && flags == other.flags
        && this.length == other.length
        && lastModified == other.lastModified;
  }

  @Override
  public int getEstimatedSize() {
    // The 4 + 16 matches one int (flags) plus two 8-byte longs. The outer path key that toJson
    // adds is not counted.
    return 4 + 16
        + decodeString(6, 3, 34).getBytes().length
        + decodeString(0, 3, 94).getBytes().length
        + decodeString(3, 3, 94).getBytes().length;
  }

  @Override
  public JSONObject toJson(Object o, JSONObject json) throws JSONException {
    // The path string becomes the key in the caller's object, so an existing entry for the same
    // path is replaced. The same json is returned.
    String filePath = (String) o;
    JSONObject fileInfo = new JSONObject();
    fileInfo.put(decodeString(6, 3, 34), flags);
    fileInfo.put(decodeString(0, 3, 94), length);
    fileInfo.put(decodeString(3, 3, 94), lastModified);
    json.put(filePath, fileInfo);
    return json;
  }
  // Decodes an XOR-encoded string from the table below.
  public static String decodeString(int offset, int length, int key) {
    byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
    int i = 0;
    while (i < bytes.length) {
      // The effective mask is key ^ 108, applied to every byte of the slice.
      bytes[i] = (byte) (bytes[i] ^ key ^ 108);
      i++;
    }
    return new String(bytes);
  }

  /**
   * Holds the slices (0,3), (3,3) and (6,3), which together cover all nine bytes.
   */
  public static byte[] encodedStrings;

  static {
    // This runs once when the class loads, so the table is filled before any decodeString call.
    initEncodedStrings();
  }

  public static void initEncodedStrings() {
    encodedStrings = new byte[]{94, 87, 92, 94, 95, 70, 47, 58, 58};
  }
}

/*
 * Turns configured path strings into File objects and packages per-path FileInfo snapshots into a
 * timestamped digest. createParamDigestSource gives a DigestParam list to FileInfoDigestSource,
 * which calls back through createResultFor. Paths go through canonicalize: each regex match is
 * replaced by replacePathVariable's result, and the result is made canonical. toFile then splits
 * the path at its last separator into a parent and a name.
 */
package com.facebook.ads.redexgen.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

public final class FileInfoDataSource extends AbstractDataSource {

  public final static String TAG = FileInfoDataSource.class.getSimpleName();

  public FileInfoDataSource(Context context, DataSourceConfig config) {
    super(context, config);
  }

  // Accessor used by the digest source created below.
  public static Digest createResultFor(FileInfoDataSource source, HashMap map) {
    // This is static so the digest source can reach the private createResult.
    return source.createResult(map);
  }

  public final DigestSource createParamDigestSource(final List<DigestParam> list) {
    return new FileInfoDigestSource(this, list);
  }

  @SuppressLint("Nullable Dereference")
  private Digest createResult(HashMap<String, FileInfo> streamFileInfoMap) {
    // The elapsedRealtime stamp counts from boot, so changes to the wall clock do not shift it.
    return new MapDigest<>(
        SystemClock.elapsedRealtime(),
        getSourceKey(),
        streamFileInfoMap,
        DigestType.FILE_INFO);
  }

  @Nullable
  @SuppressLint({"CatchGeneralException", "BadMethodUse-android.util.Log.e"})
  public static File toFile(String path) {
    File file = null;
    try {
      // For example, "/a/b.txt" splits into "/a" and "b.txt". A path with no separator makes
      // lastIndexOf return -1, and substring(0, -1) throws. That exception, or one from a null
      // path, is logged and null is returned.
      String fileDir = path.substring(0, path.lastIndexOf(File.separator));
      String fileName = path.substring(path.lastIndexOf(File.separator) + 1);
      file = new File(fileDir, fileName);
    } catch (Exception e) {
      Log.e(TAG, decodeString(0, 26, 48), e);
    }
    return file;
  }

  public static File pathToFile(String path) {
    return toFile(path);
  }

  public static String replacePathVariable(String variable) {
    int variableIndex = -1;
    // The hash picks a candidate, and equals confirms it, so a colliding string keeps
    // variableIndex at -1.
    switch (variable.hashCode()) {
      case 902502675:
        if (variable.equals(decodeString(26, 8, 30))) {
          variableIndex = 0;
        }
        break;
      default:
        break;
    }
    switch (variableIndex) {
      case 0:
        // The one recognised token becomes the external storage directory path.
        return Environment.getExternalStorageDirectory().toString();
      default:
        // Every other matched token is replaced by this default result rather than left in the
        // path.
        return decodeString(0, 0, 41);
    }
  }

  @SuppressLint("BadMethodUse-android.util.Log.e")
  public static String canonicalize(String path) {
    String variablePattern = decodeString(34, 6, 81);
    StringBuffer sb = new StringBuffer();
    Pattern p = Pattern.compile(variablePattern);
    Matcher matcher = p.matcher(path);
    while (matcher.find()) {
      String variable = matcher.group();
      // appendReplacement reads the replacement as a template, so any '$' or '\' in it is treated
      // as a group reference or an escape.
      matcher.appendReplacement(sb, replacePathVariable(variable));
    }
    // This copies the text after the last match; without it, the rest of the path would be
    // dropped.
    matcher.appendTail(sb);
    String canonicalPath = sb.toString();
    try {
      // This resolves "." and ".." segments and symbolic links. On IOException, the path with
      // tokens replaced but not made canonical is returned.
      canonicalPath = new File(canonicalPath).getCanonicalPath();
    } catch (IOException e) {
      Log.e(TAG, decodeString(40, 18, 120), e);
    }
    return canonicalPath;
  }

  public static String resolvePath(String path) {
    return canonicalize(path);
  }
  // Decodes an XOR-encoded string from the table below.
  public static String decodeString(int offset,int
 length,int key){byte[]bytes=
Arrays.copyOfRange(encodedStrings,offset,offset+length);int i=0;while(i<bytes.length)
{bytes[i]=(byte)(bytes[i]^key^82);i++;}return new String(bytes);}public static byte[
]encodedStrings;static{initEncodedStrings();}public static void initEncodedStrings(
){encodedStrings=new byte[]{39,16,16,13,16,66,0,23,11,14,6,11,12,5,66,4,11,14,7,66,
45,0,8,7,1,22,112,9,20,24,19,31,8,114,63,45,41,60,95,61,122,75,88,89,79,10,111,68,
92,10,124,75,88,67,75,72,70,79};}}

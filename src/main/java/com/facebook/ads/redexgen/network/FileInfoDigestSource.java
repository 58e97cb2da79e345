/*
 * Rebuilds its map on every call, so each digest reflects the files as they are at that moment.
 */
package com.facebook.ads.redexgen.network;

import java.util.HashMap;
import java.util.List;

/**
 * Digest source that snapshots the file at each param's path, keyed by the canonical path.
 */
public final class FileInfoDigestSource implements DigestSource {
  private final FileInfoDataSource source;
  private final List<DigestParam> params;

  public FileInfoDigestSource(FileInfoDataSource source, List<DigestParam> params) {
    this.source = source;
    this.params = params;
  }

  @Override
  public Digest createDigest() {
    HashMap<String, FileInfo> map = new HashMap<>();
    for (DigestParam param : params) {
      // Resolving first means two params naming the same file by different paths share one map
      // key, and the later one replaces the earlier.
      String path = FileInfoDataSource.resolvePath(param.value);
      // A FileInfo is made for every param, each time createDigest runs.
      map.put(path, new FileInfo(FileInfoDataSource.pathToFile(path)));
    }
    // The map is handed to FileInfoDataSource, which returns the Digest.
    return FileInfoDataSource.createResultFor(source, map);
  }
}

/*
 * Subclasses judge one file against the running total size and file count.
 */
package com.facebook.ads.redexgen.network;

import java.io.File;

/**
 * Decides whether the cache, after adding a file, still fits its limits.
 */
public abstract class CacheEvictor {
    public abstract boolean isWithinMaxSize(File file, long totalSize, int fileCount);
}

/*
 * decode reports failure inside its CodecResult, while encode throws CacheException; both get an
 * ErrorReporter for logging.
 */
package com.facebook.ads.redexgen.network;

import java.io.File;

/**
 * Reads a cached file into a value and checks or rewrites a file as it enters the cache.
 */
public interface FileCodec<T> {
    CodecResult<T> decode(File file, ErrorReporter errorReporter);

    void encode(File file, ErrorReporter errorReporter) throws CacheException;
}

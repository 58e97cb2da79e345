/*
 * Checked, so callers of FileCodec.encode must handle it; the second constructor keeps the
 * underlying cause.
 */
package com.facebook.ads.redexgen.network;

/**
 * A cached file that could not be checked or written.
 */
public class CacheException extends Exception {
    public CacheException(String message) {
        super(message);
    }

    public CacheException(String message, Throwable cause) {
        super(message, cause);
    }
}

/*
 * Immutable once built; the two-argument constructor leaves error null, so a failure built with it
 * carries no cause. The value is nullable whether or not success is set, so success is the field
 * to test.
 */
package com.facebook.ads.redexgen.network;

import android.support.annotation.Nullable;

/**
 * What a FileCodec decode gives: whether it succeeded, the value, and the failure when there was one.
 */
public final class CodecResult<T> {
    public final boolean success;
    @Nullable
    public final T value;
    @Nullable
    public final Throwable error;

    public CodecResult(boolean success, @Nullable T value) {
        this(success, value, null);
    }

    public CodecResult(boolean success, @Nullable T value, @Nullable Throwable error) {
        this.success = success;
        this.value = value;
        this.error = error;
    }
}

package com.facebook.ads.redexgen.X;

import android.support.annotation.Nullable;

/**
 * The plain collector at the end of the chain: appends all text it gets; toString is the result.
 */
public final class CollectingSink extends TextSink {
    public final StringBuilder A00;

    // Collects into the given builder, or a new one when null.
    public CollectingSink(@Nullable StringBuilder builder) {
        this.A00 = builder == null ? new StringBuilder() : builder;
    }

    @Override
    public final void A00(String text) {
        this.A00.append(text);
    }

    @Override
    public final String toString() {
        return this.A00.toString();
    }
}

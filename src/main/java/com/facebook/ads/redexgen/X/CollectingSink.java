/*
 * Last TextSink of a chain: it gathers every appended piece in one StringBuilder, and toString
 * reads it back.
 */
package com.facebook.ads.redexgen.X;

import android.support.annotation.Nullable;

/**
 * The plain collector at the end of the chain: appends all text it gets; toString is the result.
 */
public final class CollectingSink extends TextSink {
    public final StringBuilder builder;

    // Collects into the given builder, or a new one when null.
    public CollectingSink(@Nullable StringBuilder builder) {
        // A builder passed in keeps its earlier content, so toString returns that text followed by
        // everything appended here.
        this.builder = builder == null ? new StringBuilder() : builder;
    }

    @Override
    public final void append(String text) {
        this.builder.append(text);
    }

    @Override
    public final String toString() {
        return this.builder.toString();
    }
}

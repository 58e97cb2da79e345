/*
 * Adapts a TextSink to java.io.Writer so that printStackTrace output can flow into a sink chain.
 * Each write call becomes one append, with no buffering here.
 */
package com.facebook.ads.redexgen.X;

import java.io.Writer;

/**
 * A Writer that hands everything written to a TextSink.
 */
public final class SinkWriter extends Writer {
    public final TextSink out;

    public SinkWriter(TextSink out) {
        this.out = out;
    }

    @Override
    public final void write(char[] buffer, int offset, int length) {
        this.out.append(new String(buffer, offset, length));
    }

    @Override
    public final void flush() {
        this.out.flush();
    }

    @Override
    public final void close() {
        // Close only flushes, so the sink stays usable afterwards.
        flush();
    }
}

package com.facebook.ads.redexgen.X;

import java.io.Writer;

/**
 * A Writer that hands everything written to a TextSink.
 */
public final class SinkWriter extends Writer {
    public final TextSink A00;

    public SinkWriter(TextSink out) {
        this.A00 = out;
    }

    @Override
    public final void write(char[] buffer, int offset, int length) {
        this.A00.A00(new String(buffer, offset, length));
    }

    @Override
    public final void flush() {
        this.A00.flush();
    }

    @Override
    public final void close() {
        flush();
    }
}

package com.facebook.ads.redexgen.X;

/**
 * Drops the frame lines ("at ...") that are not the library's own; other lines pass on. Takes
 * whole lines.
 */
public final class OwnFramesSink extends TextSink {
    public final TextSink A00;

    public OwnFramesSink(TextSink next) {
        this.A00 = next;
    }

    @Override
    public final void A00(String line) {
        if (!line.trim().startsWith("at ") || StackTraces.A0A(line)) {
            this.A00.A00(line);
        }
    }

    @Override
    public final void flush() {
        this.A00.flush();
    }
}

/*
 * A filter stage of the report chain that decides each line on its own and holds nothing back, so
 * flush only forwards.
 */
package com.facebook.ads.redexgen.X;

/**
 * Drops the frame lines ("at ...") that are not the library's own; other lines pass on. Takes
 * whole lines.
 */
public final class OwnFramesSink extends TextSink {
    public final TextSink next;

    public OwnFramesSink(TextSink next) {
        this.next = next;
    }

    @Override
    public final void append(String line) {
        // Leading spaces are trimmed before the "at " test, so an indented frame line that
        // isOwnFrame rejects is dropped, while header and cause lines always pass.
        if (!line.trim().startsWith("at ") || StackTraces.isOwnFrame(line)) {
            this.next.append(line);
        }
    }

    @Override
    public final void flush() {
        this.next.flush();
    }
}

package com.facebook.ads.redexgen.X;

import java.util.ArrayDeque;

/**
 * Keeps the first and the last lines of the text: the first ones pass on at once, the last ones
 * are held and pass on at flush, the lines between are dropped. Takes whole lines.
 */
public final class HeadTailLinesSink extends TextSink {
    public final TextSink A00;
    public final int A01;
    public final ArrayDeque<String> A02 = new ArrayDeque<>();
    public int A03;

    public HeadTailLinesSink(TextSink next, int firstLines, int lastLines) {
        this.A00 = next;
        this.A03 = firstLines;
        this.A01 = lastLines;
    }

    @Override
    public final void A00(String line) {
        if (this.A03 > 0) {
            this.A03--;
            this.A00.A00(line);
            return;
        }
        this.A02.addLast(line);
        if (this.A02.size() > this.A01) {
            this.A02.removeFirst();
        }
    }

    @Override
    public final void flush() {
        while (!this.A02.isEmpty()) {
            this.A00.A00(this.A02.removeFirst());
        }
        this.A00.flush();
    }
}

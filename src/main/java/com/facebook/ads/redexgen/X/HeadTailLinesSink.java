/*
 * Passes the first firstLines lines straight on. It keeps a sliding window of the last lastLines
 * lines in a deque, and at flush sends that window out in order before flushing next.
 */
package com.facebook.ads.redexgen.X;

import java.util.ArrayDeque;

/**
 * Keeps the first and the last lines of the text: the first ones pass on at once, the last ones
 * are held and pass on at flush, the lines between are dropped. Takes whole lines.
 */
public final class HeadTailLinesSink extends TextSink {
    public final TextSink next;
    public final int lastLines;
    public final ArrayDeque<String> held = new ArrayDeque<>();
    /**
     * Counts down as head lines pass. Once it is zero, later lines go to held.
     */
    public int firstLines;

    public HeadTailLinesSink(TextSink next, int firstLines, int lastLines) {
        this.next = next;
        this.firstLines = firstLines;
        this.lastLines = lastLines;
    }

    @Override
    public final void append(String line) {
        if (this.firstLines > 0) {
            this.firstLines--;
            this.next.append(line);
            return;
        }
        this.held.addLast(line);
        if (this.held.size() > this.lastLines) {
            this.held.removeFirst();
        }
    }

    @Override
    public final void flush() {
        while (!this.held.isEmpty()) {
            this.next.append(this.held.removeFirst());
        }
        this.next.flush();
    }
}

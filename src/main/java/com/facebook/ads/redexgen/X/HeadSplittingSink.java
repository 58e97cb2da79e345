/*
 * Buffers characters in line until a newline, then routes the finished line through sendLine.
 * flush sends out a trailing partial line and then flushes both stages.
 */
package com.facebook.ads.redexgen.X;

/**
 * Cuts the text into lines (each with its line end) and sends the first lines straight to one
 * stage, so the header of a trace is always kept, and every later line to the other.
 */
public final class HeadSplittingSink extends TextSink {
    public final TextSink head;
    public final TextSink rest;
    public final StringBuilder line = new StringBuilder();
    public int headLines;

    public HeadSplittingSink(TextSink head, int headLines, TextSink rest) {
        this.head = head;
        this.headLines = headLines;
        this.rest = rest;
    }

    private void sendLine() {
        (this.headLines-- > 0 ? this.head : this.rest).append(this.line.toString());
        // Cleared so the next line starts empty. The line just sent included its newline.
        this.line.setLength(0);
    }

    @Override
    public final void append(String text) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            this.line.append(c);
            if (c == '\n') {
                sendLine();
            }
        }
    }

    // A last line with no line end is sent on here.
    @Override
    public final void flush() {
        if (this.line.length() > 0) {
            sendLine();
        }
        this.rest.flush();
        this.head.flush();
    }
}

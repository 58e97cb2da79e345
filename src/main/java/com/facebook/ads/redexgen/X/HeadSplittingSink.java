package com.facebook.ads.redexgen.X;

/**
 * Cuts the text into lines (each with its line end) and sends the first lines straight to one
 * stage, so the header of a trace is always kept, and every later line to the other.
 */
public final class HeadSplittingSink extends TextSink {
    public final TextSink A00;
    public final TextSink A01;
    public final StringBuilder A02 = new StringBuilder();
    public int A03;

    public HeadSplittingSink(TextSink head, int headLines, TextSink rest) {
        this.A00 = head;
        this.A03 = headLines;
        this.A01 = rest;
    }

    private void A01() {
        (this.A03-- > 0 ? this.A00 : this.A01).A00(this.A02.toString());
        this.A02.setLength(0);
    }

    @Override
    public final void A00(String text) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            this.A02.append(c);
            if (c == '\n') {
                A01();
            }
        }
    }

    // A last line with no line end is sent on here.
    @Override
    public final void flush() {
        if (this.A02.length() > 0) {
            A01();
        }
        this.A01.flush();
        this.A00.flush();
    }
}

package com.facebook.ads.redexgen.X;

/**
 * Passes on at most the given number of characters in all; the text past that is dropped.
 */
public final class LengthLimitingSink extends TextSink {
    public final TextSink A00;
    public final int A01;
    public int A02;

    public LengthLimitingSink(TextSink next, int maxLength) {
        this.A00 = next;
        this.A01 = maxLength;
    }

    @Override
    public final void A00(String text) {
        int kept = Math.min(text.length(), this.A01 - this.A02);
        if (kept > 0) {
            this.A02 += kept;
            this.A00.A00(text.substring(0, kept));
        }
    }

    @Override
    public final void flush() {
        this.A00.flush();
    }
}

/*
 * Counts the characters passed on in written and trims each append to the room left under
 * maxLength.
 */
package com.facebook.ads.redexgen.X;

/**
 * Passes on at most the given number of characters in all; the text past that is dropped.
 */
public final class LengthLimitingSink extends TextSink {
    public final TextSink next;
    public final int maxLength;
    public int written;

    public LengthLimitingSink(TextSink next, int maxLength) {
        this.next = next;
        this.maxLength = maxLength;
    }

    @Override
    public final void append(String text) {
        // With maxLength 10, appending abcdef and then ghijkl passes abcdef and then ghij. Later
        // appends get kept of 0 or less and pass nothing.
        int kept = Math.min(text.length(), this.maxLength - this.written);
        if (kept > 0) {
            this.written += kept;
            this.next.append(text.substring(0, kept));
        }
    }

    @Override
    public final void flush() {
        this.next.flush();
    }
}

package com.facebook.ads.redexgen.X;

/**
 * Drops the frame lines ("at ...") that are not the library's own; other lines pass on. Takes
 * whole lines.
 */
public final class Jq extends Jn {
    public final Jn A00;

    public Jq(Jn next) {
        this.A00 = next;
    }

    @Override
    public final void A00(String line) {
        if (!line.trim().startsWith("at ") || Ju.A0A(line)) {
            this.A00.A00(line);
        }
    }

    @Override
    public final void flush() {
        this.A00.flush();
    }
}

package com.facebook.ads.redexgen.X;

/**
 * The data of a video ad: its settings (A0L) and the skip rule whose message it shows (A0O).
 */
public final class La {
    private final Lb A00;

    public La(Lb settings) {
        this.A00 = settings;
    }

    public final Lb A0L() {
        return this.A00;
    }

    public final Le A0O() {
        return this.A00.A0D();
    }
}

package com.facebook.ads.redexgen.X;

import android.support.annotation.Nullable;

import java.util.List;

/**
 * A stack trace as frame strings: the top frame, the frames under it and the frames of its causes.
 */
public final class StackTraceFrames {
    @Nullable
    public final String A03;
    public final List<String> A04;
    public final List<String> A05;

    public StackTraceFrames(@Nullable String topFrame, List<String> frames, List<String> causeFrames) {
        this.A03 = topFrame;
        this.A04 = frames;
        this.A05 = causeFrames;
    }

    public final List<String> A00() {
        return this.A05;
    }

    public final List<String> A01() {
        return this.A04;
    }

    @Nullable
    public final String A02() {
        return this.A03;
    }
}

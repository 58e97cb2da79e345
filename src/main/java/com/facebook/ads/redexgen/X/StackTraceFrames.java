/*
 * An immutable holder of a stack trace, split into a nullable top frame and two frame lists.
 * StackTraces.containsOwnFrame reads all three and treats a null top frame as no match, even when
 * the lists hold frames.
 */
package com.facebook.ads.redexgen.X;

import android.support.annotation.Nullable;

import java.util.List;

/**
 * A stack trace as frame strings: the top frame, the frames under it and the frames of its causes.
 */
public final class StackTraceFrames {
    @Nullable
    public final String topFrame;
    public final List<String> frames;
    public final List<String> causeFrames;

    public StackTraceFrames(@Nullable String topFrame, List<String> frames, List<String> causeFrames) {
        this.topFrame = topFrame;
        this.frames = frames;
        this.causeFrames = causeFrames;
    }

    public final List<String> getCauseFrames() {
        return this.causeFrames;
    }

    public final List<String> getFrames() {
        return this.frames;
    }

    @Nullable
    public final String getTopFrame() {
        return this.topFrame;
    }
}

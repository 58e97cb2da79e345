/*
 * A view that only stores the three values passed to its setters. No setter redraws the view or
 * checks its input, so a progress outside 0 to 100 is stored as given.
 */
package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.view.View;

/**
 * The video ad's toolbar: it keeps the progress it shows (0 to 100), its action message and its
 * action mode.
 */
public final class VideoToolbar extends View {
    public float progress;
    /**
     * Starts empty rather than null.
     */
    public String actionMessage = "";
    public int actionMode;

    public VideoToolbar(Context context) {
        super(context);
    }

    public final void setProgress(float progress) {
        this.progress = progress;
    }

    public final void setToolbarActionMessage(String message) {
        this.actionMessage = message;
    }

    public final void setToolbarActionMode(int mode) {
        this.actionMode = mode;
    }
}

/*
 * A plain view that starts GONE, so it takes no layout space, and becomes VISIBLE only when show
 * is called; nothing here hides it again.
 */
package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.view.View;

/**
 * The video view's skip control: hidden until show lets the user skip.
 */
public final class SkipButton extends View {
    public SkipButton(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public final void show() {
        setVisibility(VISIBLE);
    }
}

/*
 * LinearLayout params plus a public layoutDirty flag that starts false.
 */
package com.facebook.ads.redexgen.network;

import android.widget.LinearLayout;

/**
 * Layout params of a card in a CardContainer; binding marks the card's layout dirty.
 */
public final class RecyclerLayoutParams extends LinearLayout.LayoutParams {
    public boolean layoutDirty;

    public RecyclerLayoutParams(int width, int height) {
        super(width, height);
    }
}

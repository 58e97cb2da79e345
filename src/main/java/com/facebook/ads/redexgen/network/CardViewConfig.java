/*
 * Plain mutable fields, defaulting to white cards with black text until set.
 */
package com.facebook.ads.redexgen.network;

import android.graphics.Color;

/**
 * The look that every card of one adapter shares.
 */
public final class CardViewConfig {
    public int backgroundColor = Color.WHITE;
    public int textColor = Color.BLACK;
}

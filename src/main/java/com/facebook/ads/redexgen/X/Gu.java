package com.facebook.ads.redexgen.X;

/**
 * Kinds of ad events that a Gv logs; A0I is a click.
 */
public enum Gu {
    A0I
}

package com.facebook.ads.redexgen.X;

/**
 * Where an advertising id came from.
 */
public enum _9d {
    // No source: the empty info.
    A00,
    // Play services' advertising id client.
    A01,
    // An override (JN).
    A03,
    // The attribution provider of another app.
    A04
}

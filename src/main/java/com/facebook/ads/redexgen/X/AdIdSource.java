package com.facebook.ads.redexgen.X;

/**
 * Where an advertising id came from.
 */
public enum AdIdSource {
    // No source: the empty info.
    A00,
    // Play services' advertising id client.
    A01,
    // An override (IdOverrides).
    A03,
    // The attribution provider of another app.
    A04
}

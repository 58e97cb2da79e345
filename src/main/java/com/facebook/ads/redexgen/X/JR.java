package com.facebook.ads.redexgen.X;

/**
 * Whether the process-specific value (JS) is known yet.
 */
public enum JR {
    // Not yet computed or restored.
    A00,
    // Computed or restored in this process.
    A02
}

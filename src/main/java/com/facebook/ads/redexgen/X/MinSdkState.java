package com.facebook.ads.redexgen.X;

/**
 * Whether the process-specific value (MinSdkLevel) is known yet.
 */
public enum MinSdkState {
    // Not yet computed or restored.
    A00,
    // Computed or restored in this process.
    A02
}

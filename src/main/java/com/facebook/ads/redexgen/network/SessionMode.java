/*
 * Maps between the modes and the integers 0 and 1.
 */
package com.facebook.ads.redexgen.network;

/**
 * The session's mode as the ad server names it by number. Only ACTIVE tracks and dispatches.
 */
public enum SessionMode {
    INACTIVE(0),
    ACTIVE(1);

    public final int value;

    SessionMode(int value) {
        this.value = value;
    }

    // A number no mode has reads as INACTIVE.
    public static SessionMode fromValue(int value) {
        // For example, 1 gives ACTIVE, while 0, 2 or -1 give INACTIVE.
        return value == ACTIVE.value ? ACTIVE : INACTIVE;
    }
}

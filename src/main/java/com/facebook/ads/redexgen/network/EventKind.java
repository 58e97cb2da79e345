/*
 * A constant's key is fixed by its constructor and read through getKey.
 */
package com.facebook.ads.redexgen.network;

/**
 * Kinds of recorded session events, each with the key it is recorded under.
 */
public enum EventKind {
    SERVER_EVENT("server_event");

    private final String key;

    EventKind(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}

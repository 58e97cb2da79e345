/*
 * fromCode hands back the shared DEFAULT for code 0 and a new instance for any other code, so
 * compare sources by code, not by reference.
 */
package com.facebook.ads.redexgen.network;

/**
 * Where a response's events come from, kept as the code the response gives.
 */
public final class EventSource {
    public static final EventSource DEFAULT = new EventSource(0);

    public final int code;

    private EventSource(int code) {
        this.code = code;
    }

    public static EventSource fromCode(int code) {
        return code == DEFAULT.code ? DEFAULT : new EventSource(code);
    }
}

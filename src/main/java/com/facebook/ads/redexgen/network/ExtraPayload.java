/*
 * An immutable wrapper: the text given to the constructor is returned unchanged by getValue.
 */
package com.facebook.ads.redexgen.network;

/**
 * Extra data carried as text.
 */
public final class ExtraPayload {
    private final String value;

    public ExtraPayload(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

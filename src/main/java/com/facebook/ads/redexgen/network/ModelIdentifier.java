/*
 * An immutable wrapper around one string, set in the constructor and read back by getValue.
 */
package com.facebook.ads.redexgen.network;

/**
 * Identifies a model by its text value.
 */
public final class ModelIdentifier {
    private final String value;

    public ModelIdentifier(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

/*
 * Stores the name once and makes getName final, so subclasses cannot change it; T is carried only
 * in the type.
 */
package com.facebook.ads.redexgen.network;

/**
 * Base of the typed attributes: a named key whose values are of type T.
 */
public abstract class AttributeBase<T> implements AttributeKey {
    private final String name;

    public AttributeBase(String name) {
        this.name = name;
    }

    @Override
    public final String getName() {
        return name;
    }
}

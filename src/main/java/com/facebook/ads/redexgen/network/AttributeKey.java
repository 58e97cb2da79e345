/*
 * A single-method contract, so any named type can serve as a key.
 */
package com.facebook.ads.redexgen.network;

/**
 * Names an attribute; the name goes into the JSON key that JsonAttribute writes.
 */
public interface AttributeKey {
    String getName();
}

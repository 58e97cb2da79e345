/*
 * Subclasses register with an AdapterDataObservable and are called on each notifyChanged.
 */
package com.facebook.ads.redexgen.network;

/**
 * Hears that an adapter's data changed.
 */
public abstract class AdapterDataObserver {
    public abstract void onChanged();
}

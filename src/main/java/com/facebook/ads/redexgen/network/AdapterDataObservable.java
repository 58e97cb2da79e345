/*
 * Builds on android.database.Observable, which keeps the mObservers list and its register and
 * unregister calls; this class adds only the change notice.
 */
package com.facebook.ads.redexgen.network;

import android.database.Observable;

/**
 * The observers of one adapter; tells each of them when the data changed.
 */
public final class AdapterDataObservable extends Observable<AdapterDataObserver> {
    public void notifyChanged() {
        // Backwards, so an observer may unregister itself while it is told.
        for (int i = this.mObservers.size() - 1; i >= 0; i--) {
            this.mObservers.get(i).onChanged();
        }
    }
}

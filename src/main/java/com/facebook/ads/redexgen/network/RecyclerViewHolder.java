/*
 * Wraps an item view with public binding fields, a bit set of flags and a payload list that
 * callers fill and clear.
 */
package com.facebook.ads.redexgen.network;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one item view of the card recycler with the position, type and id it is bound to.
 */
public abstract class RecyclerViewHolder {
    public final View itemView;
    public int itemViewType;
    /**
     * -1 in position and itemId marks a holder that is not bound yet.
     */
    public int position = -1;
    public long itemId = -1;
    public int flags;
    private final List<Object> payloads = new ArrayList<>();

    public RecyclerViewHolder(View itemView) {
        this.itemView = itemView;
    }

    // Only the bits in mask change; they take their values from flags.
    public final void setFlags(int flags, int mask) {
        // For example, flags 0b0110 with setFlags(0b0001, 0b0011) gives 0b0101.
        this.flags = (this.flags & ~mask) | (flags & mask);
    }

    public final List<Object> getPayloads() {
        return this.payloads;
    }

    public final void clearPayloads() {
        this.payloads.clear();
    }
}

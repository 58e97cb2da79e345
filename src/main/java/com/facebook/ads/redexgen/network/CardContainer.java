/*
 * setAdapter moves the observer from the old adapter to the new one, clears the row and binds from
 * scratch; later data changes arrive through the observer and rebind in place, reusing holders.
 * Cards sit side by side at their own size.
 */
package com.facebook.ads.redexgen.network;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of cards: makes one holder per adapter item through the adapter, binds each, and binds
 * them all again when the adapter's data changes.
 */
public final class CardContainer extends LinearLayout {
    private final List<RecyclerViewHolder> holders = new ArrayList<>();
    /**
     * Held in a field so the same instance can be unregistered when the adapter is replaced.
     */
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            bindAll();
        }
    };
    private BaseRecyclerAdapter adapter;

    public CardContainer(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public final void setAdapter(BaseRecyclerAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(this.observer);
        }
        // Old holders were made by the previous adapter, so all are dropped before the new one is
        // bound.
        removeAllViews();
        this.holders.clear();
        this.adapter = adapter;
        // The adapter must not be null; a null here throws after the old views are already gone.
        adapter.registerAdapterDataObserver(this.observer);
        bindAll();
    }

    @SuppressWarnings("unchecked")
    private void bindAll() {
        int count = this.adapter.getItemCount();
        // Holders beyond the new count go; the others are kept and bound again.
        while (this.holders.size() > count) {
            removeView(this.holders.remove(this.holders.size() - 1).itemView);
        }
        for (int i = 0; i < count; i++) {
            // A holder is made only when the index reaches the list's end, so when the count grows
            // from 2 to 4, holders 0 and 1 are reused and 2 and 3 are created.
            if (i == this.holders.size()) {
                RecyclerViewHolder holder = this.adapter.createViewHolder(this, this.adapter.getItemViewType(i));
                this.holders.add(holder);
                addView(holder.itemView, new RecyclerLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // Every holder is bound on every pass, including ones just created.
            this.adapter.bindViewHolder(this.holders.get(i), i);
        }
    }
}

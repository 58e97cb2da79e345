/*
 * Keeps the item list as given and sizes the adapter to it; subclasses build and fill each card,
 * calling bindImageCard to put an item's bitmap into an image view.
 */
package com.facebook.ads.redexgen.network;

import android.widget.ImageView;

import java.util.List;

/**
 * The part of a card adapter that every card shares: one card per native ad item, its image set
 * from the item. The container shows the cards once it is given the adapter.
 */
public abstract class CardAdapterBase extends BaseRecyclerAdapter<CardViewHolder> {
    /**
     * Public and not copied, so changes to the list show in getItemCount at once; the container
     * rebinds only on a change notice.
     */
    public final List<NativeAdItem> items;

    public CardAdapterBase(CardContainer container, List<NativeAdItem> items, AdActivityContext context) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Nothing that all cards share needs binding; subclasses fill the card.
     */
    @Override
    public void onBindViewHolder(CardViewHolder holder, int i) {
    }

    public final void bindImageCard(ImageView imageView, int position) {
        // The position must lie within the list, or get throws.
        imageView.setImageBitmap(this.items.get(position).image);
    }
}

/*
 * Takes only an AdCardView, so getCardView returns the itemView the base holder keeps, typed as a
 * View.
 */
package com.facebook.ads.redexgen.network;

import android.view.View;

/**
 * The holder of one ad card.
 */
public final class CardViewHolder extends RecyclerViewHolder {
    public CardViewHolder(AdCardView cardView) {
        super(cardView);
    }

    public final View getCardView() {
        return this.itemView;
    }
}

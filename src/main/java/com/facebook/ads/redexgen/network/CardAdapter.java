/*
 * Shows each native ad item as an AdCardView. Every holder gets a fresh card built from the shared
 * context and view config. Binding fills the card's image, title, subtitle and button text from
 * the item at that position, then registers the card for interaction.
 */
package com.facebook.ads.redexgen.network;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CardAdapter extends CardAdapterBase {
  public static byte[] encodedStrings;
  public final AdActivityContext adContext;
  public final CardViewConfig viewConfig;

  static {
    initEncodedStrings();
  }

  public CardAdapter(
          AdActivityContext adActivityContext,
          CardContainer container,
          List<NativeAdItem> nativeAdItems,
          @Nullable CardViewConfig config) {
    super(container, nativeAdItems, adActivityContext);
    this.adContext = adActivityContext;
    // A null config is replaced by a default CardViewConfig, so viewConfig is never null.
    this.viewConfig = config == null ? new CardViewConfig() : config;
  }

  public static String decodeString(int offset, int length, int key) {
    byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
    for (int i = 0; i < bytes.length; i++) {
      // Each byte is XORed with both the key and 0x6a.
      bytes[i] = (byte) (bytes[i] ^ key ^ 0x6a);
    }
    return new String(bytes);
  }

  public static void initEncodedStrings() {
    encodedStrings = new byte[]{78, 67, 71, 66, 74, 79, 72, 67, 25, 27, 22, 22, 37, 14, 21, 37, 27, 25, 14, 19, 21,
            20, 25, 28, 27, 30, 42, 17, 16, 6, 22, 7, 28, 5, 1, 28, 26, 27};
  }

  @Override
  public final CardViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    return new CardViewHolder(new AdCardView(this.adContext, this.viewConfig));
  }

  @Override
  public final void onBindViewHolder(CardViewHolder holder, int position) {
    // The base class binds first; the three text fields are then read by decoded keys from the
    // same item.
    super.onBindViewHolder(holder, position);
    AdCardView cardView = (AdCardView) holder.getCardView();
    bindImageCard(cardView.getImageCardView(), position);
    cardView.setTitle(super.items.get(position).getAdText(
            decodeString(0, 8, 76)));
    cardView.setSubtitle(super.items.get(position).getAdText(
            decodeString(22, 16, 31)));
    cardView.setButtonText(super.items.get(position).getAdText(
            decodeString(8, 14, 16)));
    // The card is the sole clickable view, and it is also passed as both of the first two
    // arguments.
    List<View> clickableViews = new ArrayList<>();
    clickableViews.add(cardView);
    super.items.get(position).registerViewsForInteraction(cardView, cardView, clickableViews);
  }
}

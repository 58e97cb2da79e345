/*
 * Base adapter for a recycler-style list. Subclasses supply holder creation, binding and item
 * count. The final createViewHolder and bindViewHolder wrap those callbacks in trace sections and
 * holder bookkeeping, and notifyDataSetChanged informs the observers registered on the shared
 * observable.
 */
package com.facebook.ads.redexgen.network;

import android.view.ViewGroup;

import java.util.Arrays;
import java.util.List;

public abstract class BaseRecyclerAdapter<VH extends RecyclerViewHolder> {
  public static byte[] encodedStrings;
  public final AdapterDataObservable observable = new AdapterDataObservable();
  public boolean hasStableIds = false;

  static {
    initEncodedStrings();
  }

  public static String decodeString(int offset, int length, int key) {
    byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
    for (int i = 0; i < bytes.length; i++) {
      // Subtracts the key plus 14 from each byte, wrapping through the byte cast.
      bytes[i] = (byte) (bytes[i] - key - 14);
    }
    return new String(bytes);
  }

  public static void initEncodedStrings() {
    encodedStrings = new byte[]{-74, -70, -124, -77, -46, -90, -51, -46, -56, -70, -51, -55, -37, -66, -62, -116, -81,
            -34, -47, -51, -32, -47, -62, -43, -47, -29};
  }

  public abstract VH onCreateViewHolder(ViewGroup viewGroup, int i);

  public abstract void onBindViewHolder(VH vh, int i);

  public abstract int getItemCount();

  public final boolean onFailedToRecycleView(VH vh) {
    return false;
  }

  public final int getItemViewType(int i) {
    return 0;
  }

  public final long getItemId(int i) {
    return -1;
  }

  public final VH createViewHolder(ViewGroup viewGroup, int viewType) {
    TraceUtil.beginSection(decodeString(13, 13, 94));
    VH retView = onCreateViewHolder(viewGroup, viewType);
    // Stamps the requested view type on whatever holder the subclass returned; because the method
    // is final, subclasses cannot skip this.
    retView.itemViewType = viewType;
    TraceUtil.endSection();
    return retView;
  }

  public final void notifyDataSetChanged() {
    this.observable.notifyChanged();
  }

  public final void registerAdapterDataObserver(AdapterDataObserver observer) {
    this.observable.registerObserver(observer);
  }

  public final void unregisterAdapterDataObserver(AdapterDataObserver observer) {
    this.observable.unregisterObserver(observer);
  }

  public final void bindViewHolder(VH vh, int position) {
    // Position, and the id when stable ids are enabled, are stored before the subclass bind so the
    // holder already carries them.
    vh.position = position;
    if (hasStableIds()) {
      vh.itemId = getItemId(position);
    }
    vh.setFlags(1, 519);
    TraceUtil.beginSection(decodeString(0, 13, 86));
    onBindViewHolderInternal(vh, position, vh.getPayloads());
    // Pending payloads are handed to the internal bind and then cleared, so each set reaches only
    // one bind.
    vh.clearPayloads();
    ViewGroup.LayoutParams layoutParams = vh.itemView.getLayoutParams();
    // Only layout params of the recycler type carry the dirty flag; other params are left
    // untouched.
    if (layoutParams instanceof RecyclerLayoutParams) {
      ((RecyclerLayoutParams) layoutParams).layoutDirty = true;
    }
    TraceUtil.endSection();
  }

  public final boolean hasStableIds() {
    return this.hasStableIds;
  }

  private void onBindViewHolderInternal(VH vh, int i, List<Object> list) {
    onBindViewHolder(vh, i);
  }
}

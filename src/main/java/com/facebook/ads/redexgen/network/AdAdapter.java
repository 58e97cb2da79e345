/*
 * An interface whose single method reports which AdPlacementType the adapter serves.
 */
package com.facebook.ads.redexgen.network;

import com.facebook.ads.internal.protocol.AdPlacementType;

/**
 * An adapter that serves one kind of ad placement.
 */
public interface AdAdapter {
    AdPlacementType getPlacementType();
}

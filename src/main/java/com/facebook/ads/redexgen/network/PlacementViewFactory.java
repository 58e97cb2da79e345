/*
 * Returns a label only when the show_placement_view flag is true in the library's settings store.
 */
package com.facebook.ads.redexgen.network;

import android.content.Context;
import android.support.annotation.Nullable;

/**
 * Makes the placement label for an ad when the settings ask for one.
 */
public final class PlacementViewFactory {
    public static final String SHOW_PLACEMENT_VIEW = "show_placement_view";

    // Null when the setting is off, its default.
    @Nullable
    public static PlacementView create(Context context, @Nullable String placementId) {
        if (!ContextUtils.getSettings(context).getBoolean(SHOW_PLACEMENT_VIEW, false)) {
            return null;
        }
        // placementId may be null here; it goes to setText unchanged.
        return new PlacementView(context, placementId);
    }

    private PlacementViewFactory() {
    }
}

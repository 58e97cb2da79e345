/*
 * A RelativeLayout that is also an Ad. It keeps the placement id given at construction and returns
 * it to listeners, which receive the view itself as the ad.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * The view an instream video ad shows in, within the app's own video content.
 */
public class InstreamVideoAdView extends RelativeLayout implements Ad {
    private final String placementId;

    public InstreamVideoAdView(Context context, String placementId) {
        super(context);
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return this.placementId;
    }
}

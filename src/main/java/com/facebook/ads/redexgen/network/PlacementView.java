/*
 * A plain TextView whose text is set once, in the constructor, to the placement id it is given.
 */
package com.facebook.ads.redexgen.network;

import android.content.Context;
import android.widget.TextView;

/**
 * A label over an ad that shows the ad's placement id, for checking which placement serves.
 */
public final class PlacementView extends TextView {
    public PlacementView(Context context, String placementId) {
        super(context);
        setText(placementId);
    }
}

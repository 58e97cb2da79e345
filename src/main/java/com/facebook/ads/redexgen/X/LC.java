package com.facebook.ads.redexgen.X;

import android.content.Context;

/**
 * The video view of a rewarded ad, with its ad's data (A09) and its toolbar (A0D, null when it
 * shows none).
 */
public final class LC extends LO {
    public final La A09;
    public final Lg A0D;

    public LC(Context context, La ad, Lf player, Lg toolbar, Li listener, _81 audienceNetworkListener) {
        super(context, ad.A0L(), player, listener, audienceNetworkListener);
        this.A09 = ad;
        this.A0D = toolbar;
        if (toolbar != null) {
            addView(toolbar);
        }
    }
}

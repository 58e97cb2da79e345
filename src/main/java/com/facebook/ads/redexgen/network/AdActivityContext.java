/*
 * An SdkContext for one ad. It keeps its base as an Activity when the base is one, holds the
 * current AdInfo (null until setAd) and owns one AdErrorLogger made with it.
 */
package com.facebook.ads.redexgen.network;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;

/**
 * The context of one ad: the activity it was made from, if any, the ad it currently holds and
 * the logger for its events.
 */
public class AdActivityContext extends SdkContext {
    @Nullable
    private final Activity activity;
    private final AdErrorLogger eventLogger = new AdErrorLogger();
    @Nullable
    private AdInfo ad;

    public AdActivityContext(Context base) {
        super(base);
        // A base that is not an Activity, such as an application context, leaves activity null, so
        // callers of getActivity must handle null.
        this.activity = base instanceof Activity ? (Activity) base : null;
    }

    @Nullable
    public final Activity getActivity() {
        return this.activity;
    }

    @Nullable
    public final AdInfo getAd() {
        return this.ad;
    }

    public final void setAd(@Nullable AdInfo ad) {
        this.ad = ad;
    }

    public final AdErrorLogger getEventLogger() {
        return this.eventLogger;
    }
}

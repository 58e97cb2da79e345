/*
 * Builds one line of maker and model, the Android release, then width x height in raw pixels.
 */
package com.facebook.ads.redexgen.network;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

/**
 * Describes the device for session events: maker, model, Android release and screen size.
 */
public final class DeviceInfoProvider {
    private final Context context;

    public DeviceInfoProvider(Context context) {
        this.context = context;
    }

    public String getInfo() {
        // Pixels, not dp, from the context's current display metrics, so width and height follow
        // the current orientation.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE
                + ", " + metrics.widthPixels + "x" + metrics.heightPixels;
    }
}

/*
 * Builds an AdvertisingIdInfo through reflection. A static call fetches an info object, and its id
 * and limit-tracking flag are then read by method name.
 */
package com.facebook.ads.redexgen.X;

import android.content.Context;

import com.facebook.ads.redexgen.network.SdkContext;

/**
 * Reads the advertising id from Play services' advertising id client, reached by reflection
 * since the library does not link Play services.
 */
public final class PlayServicesAdId {
    private static final String CLIENT_CLASS = "com.google.android.gms.ads.identifier.AdvertisingIdClient";

    // Throws when Play services is absent or fails; the caller logs it.
    public static AdvertisingIdInfo read(SdkContext context) throws Exception {
        // invoke gets a null receiver because getAdvertisingIdInfo is called as a static method;
        // the SdkContext is passed as its Context argument.
        Object info = Class.forName(CLIENT_CLASS).getMethod("getAdvertisingIdInfo", Context.class).invoke(null, context);
        String id = (String) info.getClass().getMethod("getId").invoke(info);
        boolean limitTracking = (Boolean) info.getClass().getMethod("isLimitAdTrackingEnabled").invoke(info);
        return new AdvertisingIdInfo(id, limitTracking, AdIdSource.A01);
    }
}

/*
 * Has a single value, which CURRENT also names.
 */
package com.facebook.ads.redexgen.network;

/**
 * The platform the library runs on, as sent with session events.
 */
public enum SdkPlatform {
    ANDROID;

    public static final SdkPlatform CURRENT = ANDROID;
}

/*
 * Holds int constants only, and the private constructor prevents instances.
 */
package com.facebook.ads.redexgen.network;

/**
 * Templates an ad request asks the ad server for; a served ad's content type is its template.
 */
public final class AdConstants {
    public static final int INTERSTITIAL = 1;

    private AdConstants() {
    }
}

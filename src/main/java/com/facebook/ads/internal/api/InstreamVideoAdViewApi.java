/*
 * A single setter through which an instream view learns whether its ad has loaded.
 */
package com.facebook.ads.internal.api;

/**
 * The app's side of an instream video ad view, told when the ad has loaded.
 */
public interface InstreamVideoAdViewApi {
    void setIsAdLoaded(boolean isAdLoaded);
}

/*
 * Adds a started callback for instream video to the common ad callbacks.
 */
package com.facebook.ads;

/**
 * What the app hears of an instream video ad: the events of any ad, and that its video started.
 */
public interface InstreamVideoAdListener extends AdListener {
    void onAdStarted(Ad ad);
}

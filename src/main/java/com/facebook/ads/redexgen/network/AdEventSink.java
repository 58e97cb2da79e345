/*
 * Collapses every ad event into one callback keyed by a string constant, so a single
 * implementation can serve many controllers and switch on the event name.
 */
package com.facebook.ads.redexgen.network;

import android.support.annotation.Nullable;

import com.facebook.ads.AdError;

/**
 * Where the app hears the events of its ads. The app implements it; each event comes with the
 * unique id the app gave the controller, and an error only for ERROR.
 */
public interface AdEventSink {
    String LOADED = "loaded";
    String ERROR = "error";
    String DISPLAYED = "displayed";
    String DISMISSED = "dismissed";
    String CLICKED = "clicked";
    String IMPRESSION = "impression";

    void onEvent(String uniqueId, String event, @Nullable AdError error);
}

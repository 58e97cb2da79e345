/*
 * Single-method callback that receives one event string per notification.
 */
package com.facebook.ads.redexgen.X;

/**
 * Hears the library's events by name: an ad's id on a click, a named event from the video view.
 */
public interface NamedEventListener {
    void onEvent(String event);
}

/*
 * An abstract receiver with one callback, onEvent, which takes any VideoEvent subclass such as
 * VideoTimeEvent.
 */
package com.facebook.ads.redexgen.X;

/**
 * A subscriber that receives the video view's events.
 */
public abstract class VideoEventSubscriber {
    public abstract void onEvent(VideoEvent event);
}

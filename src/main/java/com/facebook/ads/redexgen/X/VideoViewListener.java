/*
 * A callback interface whose one method takes each VideoTimeEvent of the video.
 */
package com.facebook.ads.redexgen.X;

/**
 * The video view's own listener: it hears every time event of the video.
 */
public interface VideoViewListener {
    void onTimeEvent(VideoTimeEvent event);
}

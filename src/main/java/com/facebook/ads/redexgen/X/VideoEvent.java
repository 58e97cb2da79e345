package com.facebook.ads.redexgen.X;

/**
 * An event of the video view that an VideoEventSubscriber subscriber receives.
 */
public abstract class VideoEvent {
}

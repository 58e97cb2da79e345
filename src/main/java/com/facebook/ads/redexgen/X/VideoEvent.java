package com.facebook.ads.redexgen.X;

/**
 * An event of the video view that a VideoEventSubscriber receives.
 */
public abstract class VideoEvent {
}

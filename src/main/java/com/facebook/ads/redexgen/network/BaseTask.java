/*
 * runSafely is final, so subclasses cannot change that running means loading; they implement only
 * loadAdContent.
 */
package com.facebook.ads.redexgen.network;

/**
 * Ad work run as a SafeRunnable: running it loads the ad's content.
 */
public abstract class BaseTask extends SafeRunnable {
    @Override
    public final void runSafely() {
        loadAdContent();
    }

    public abstract void loadAdContent();
}

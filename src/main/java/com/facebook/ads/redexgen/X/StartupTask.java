/*
 * An abstract base with one run method that subclasses implement; it holds no state.
 */
package com.facebook.ads.redexgen.X;

/**
 * A unit of start-up work, run through run().
 */
public abstract class StartupTask {
    public abstract void run();
}

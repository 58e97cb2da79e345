/*
 * One shared single-thread executor: tasks run one at a time, in the order they were submitted, on
 * a thread named ads-background.
 */
package com.facebook.ads.redexgen.network;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The library's background thread.
 */
public final class SdkExecutors {
    public static final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "ads-background");
        // A daemon thread, so it does not keep the process alive on its own.
        thread.setDaemon(true);
        return thread;
    });

    private SdkExecutors() {
    }
}

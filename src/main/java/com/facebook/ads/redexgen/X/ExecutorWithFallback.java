/*
 * Hands work to an executor. Only when the executor throws RejectedExecutionException does
 * fallback run, synchronously on the calling thread.
 */
package com.facebook.ads.redexgen.X;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * Runs work on an executor, with a fallback that runs here when the executor refuses it.
 */
public final class ExecutorWithFallback {
    public static void execute(Runnable work, Runnable fallback, Executor executor) {
        try {
            executor.execute(work);
        } catch (RejectedExecutionException e) {
            // Any other exception from execute propagates, and the fallback does not run.
            fallback.run();
        }
    }
}

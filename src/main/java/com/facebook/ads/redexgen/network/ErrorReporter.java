/*
 * A single static config, set by init, decides the tag and whether stack traces go to the log; the
 * instance methods send read and write errors down the same path, so an instance holds no state.
 */
package com.facebook.ads.redexgen.network;

import android.util.Log;

/**
 * Logs the library's caught failures: statically for the session, and through an instance for the
 * media cache's read and write errors. Once init'ed, failures go under the session's tag, with the
 * stack trace when the session is verbose.
 */
public class ErrorReporter {
    public static final String TAG = ErrorReporter.class.getSimpleName();
    /**
     * Volatile so a config set by init on one thread is seen by report on others; report reads it
     * once into a local so both branches use the same config.
     */
    private static volatile Config config;

    /** What a session tells the reporter: the tag to log under and whether to log stack traces. */
    public static final class Config {
        public final String tag;
        public final boolean verbose;

        public Config(String tag, boolean verbose) {
            this.tag = tag;
            this.verbose = verbose;
        }
    }

    public ErrorReporter() {
    }

    public static void init(Config reporterConfig) {
        // Calling init again replaces the config; the latest call wins.
        config = reporterConfig;
    }

    public static void report(Throwable throwable) {
        Config current = config;
        // Before init, only the one-line summary is logged under this class's tag.
        if (current == null) {
            Log.e(TAG, String.valueOf(throwable));
        } else {
            // With verbose off the throwable passed is null, so only the exception's toString is
            // logged, with no trace.
            Log.e(current.tag, String.valueOf(throwable), current.verbose ? throwable : null);
        }
    }

    public void onReadError(Throwable throwable) {
        report(throwable);
    }

    public void onWriteError(Throwable throwable) {
        report(throwable);
    }
}

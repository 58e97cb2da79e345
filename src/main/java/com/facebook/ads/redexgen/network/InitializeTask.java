/*
 * Captures the SDK context and the response, which may be null, and passes both to
 * SessionManager.initialize when run.
 */
package com.facebook.ads.redexgen.network;

import javax.annotation.Nullable;

/**
 * Starts the session with an ad response, off the caller's thread.
 */
public final class InitializeTask extends SafeRunnable {
    private final SdkContext context;
    @Nullable
    private final String response;

    public InitializeTask(SdkContext context, @Nullable String response) {
        this.context = context;
        this.response = response;
    }

    @Override
    public void runSafely() {
        // A null response is passed through unchanged.
        SessionManager.initialize(context, response);
    }
}

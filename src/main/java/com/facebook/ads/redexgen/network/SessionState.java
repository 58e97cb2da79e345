/*
 * Holds the session's config and dispatcher together with its current mode, which stays null until
 * applyMode first runs.
 */
package com.facebook.ads.redexgen.network;

/**
 * The live session: the mode it has taken, announced to the session endpoint when taken.
 */
public final class SessionState {
    public final SessionConfig config;
    public final EventDispatcher dispatcher;
    /**
     * Volatile, so a mode written on one thread is seen by reads on other threads, such as
     * ResponseLogger's.
     */
    public volatile SessionMode mode;

    public SessionState(SessionConfig config, EventDispatcher dispatcher) {
        this.config = config;
        this.dispatcher = dispatcher;
    }

    public void applyMode(SessionMode mode) {
        // Stored before the dispatch, so the new mode is in place even if the dispatch throws.
        this.mode = mode;
        dispatcher.dispatch(DispatchType.MODE, mode, null, EventSource.DEFAULT);
    }
}

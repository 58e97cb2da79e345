/*
 * Holds the controller and the raw response text until run; running it calls handleResponse once
 * with that text, on whatever thread runs the task.
 */
package com.facebook.ads.redexgen.network;

/**
 * Hands an ad response to the session controller, off the caller's thread.
 */
public final class HandleResponseTask extends SafeRunnable {
    private final SessionController controller;
    private final String response;

    public HandleResponseTask(SessionController controller, String response) {
        this.controller = controller;
        this.response = response;
    }

    @Override
    public void runSafely() {
        controller.handleResponse(response);
    }
}

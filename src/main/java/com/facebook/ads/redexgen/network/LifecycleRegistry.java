/*
 * A static helper that adds the listener to the Application's activity lifecycle callbacks; the
 * private constructor keeps it from being instantiated.
 */
package com.facebook.ads.redexgen.network;

import android.app.Application;

/**
 * Registers the session's activity lifecycle listener with the Application.
 */
public final class LifecycleRegistry {

    public static void register(Application application, ActivityLifecycleListener listener) {
        application.registerActivityLifecycleCallbacks(listener);
    }

    private LifecycleRegistry() {
    }
}

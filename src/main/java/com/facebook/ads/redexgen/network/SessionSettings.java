/*
 * Static getters that each read one key from ContextUtils' settings store and fall back to a fixed
 * default when the key is missing. Nothing is cached, so every call sees the current stored value.
 */
package com.facebook.ads.redexgen.network;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import javax.annotation.Nullable;

/**
 * The session's settings, read from the one settings store with defaults. Tracking is off unless
 * ENABLED is set, and events go nowhere until ContextUtils.SESSION_ENDPOINT holds a full URL.
 */
public final class SessionSettings {
    public static final String ENABLED = "session_enabled";
    public static final String INITIAL_MODE = "session_initial_mode";
    public static final String LIFECYCLE_TRACKING = "session_lifecycle_tracking";

    private static SharedPreferences settings(Context context) {
        return ContextUtils.getSettings(context);
    }

    // Without a context (an activity may be null) tracking counts as off.
    public static boolean isEnabled(@Nullable Context context) {
        return context != null && settings(context).getBoolean(ENABLED, false);
    }

    public static long getCollectionInterval(Context context) {
        // Defaults to 1000 when the key is absent; the key names the unit as milliseconds.
        return settings(context).getLong("session_collection_interval_ms", 1000L);
    }

    public static int getMaxEventCount(Context context) {
        // Defaults to 100; with getMaxBatchSize's 20, a full set of events fills five batches of
        // that size.
        return settings(context).getInt("session_max_event_count", 100);
    }

    public static int getMaxBatchSize(Context context) {
        return settings(context).getInt("session_max_batch_size", 20);
    }

    public static long getFlushInterval(Context context) {
        // Defaults to 60000, one minute in the milliseconds the key names.
        return settings(context).getLong("session_flush_interval_ms", 60000L);
    }

    public static String getProcessName() {
        // Application.getProcessName exists only from API level 28 and takes no context.
        return Application.getProcessName();
    }

    public static float getSampleRate(Context context) {
        // Defaults to 1, the full rate, when no value is stored.
        return settings(context).getFloat("session_sample_rate", 1f);
    }

    public static String getEndpoint(Context context) {
        return settings(context).getString(ContextUtils.SESSION_ENDPOINT, "");
    }

    public static boolean isVerbose(Context context) {
        return settings(context).getBoolean("session_verbose", false);
    }

    public static int getRetryCount(Context context) {
        // Defaults to a single retry.
        return settings(context).getInt("session_retry_count", 1);
    }

    public static int getTimeout(Context context) {
        // Defaults to 10000, ten seconds in the milliseconds the key names.
        return settings(context).getInt("session_timeout_ms", 10000);
    }

    public static int getQueueCapacity(Context context) {
        return settings(context).getInt("session_queue_capacity", 100);
    }

    public static int getBufferSize(Context context) {
        return settings(context).getInt("session_buffer_size", 50);
    }

    public static boolean isLifecycleTrackingEnabled(Context context) {
        // Unlike ENABLED, lifecycle tracking defaults to on.
        return settings(context).getBoolean(LIFECYCLE_TRACKING, true);
    }

    public static SessionMode getInitialMode(Context context) {
        // A missing key gives 0 and so INACTIVE; a stored 1 gives ACTIVE, and any other number
        // gives INACTIVE.
        return SessionMode.fromValue(settings(context).getInt(INITIAL_MODE, SessionMode.INACTIVE.value));
    }

    private SessionSettings() {
    }
}

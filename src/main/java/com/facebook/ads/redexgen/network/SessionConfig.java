/*
 * An immutable snapshot of a SessionConfigBuilder. The constructor copies every field once, so
 * later builder changes do not reach a config that is already built. recordedEvents is the only
 * part that changes afterwards.
 */
package com.facebook.ads.redexgen.network;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * One session's fixed settings and providers, plus the events recorded during the session (at
 * most maxEventCount, oldest dropped first).
 */
public final class SessionConfig {
    // Touch values closer than this are the same touch, in pixels (and for pressure, size and
    // action, a half step).
    private static final float FLOAT_TOLERANCE = 0.5f;

    public final boolean enabled;
    public final long collectionInterval;
    public final int maxEventCount;
    public final int maxBatchSize;
    public final long flushInterval;
    public final String processName;
    public final DeviceInfoProvider deviceInfoProvider;
    public final String appInfo;
    public final float sampleRate;
    public final SdkPlatform platform;
    public final String endpoint;
    public final boolean verbose;
    public final int retryCount;
    public final Class<?> buildClass;
    public final int timeout;
    public final int queueCapacity;
    public final int bufferSize;
    public final AppInfoProvider appInfoProvider;
    public final String tag;
    /**
     * A new empty deque for each config; it is not taken from the builder.
     */
    public final Deque<String> recordedEvents = new ArrayDeque<>();

    /**
     * Package-private, so code outside this package gets configs through
     * SessionConfigBuilder.build.
     */
    SessionConfig(SessionConfigBuilder builder) {
        this.enabled = builder.enabled;
        this.collectionInterval = builder.collectionInterval;
        this.maxEventCount = builder.maxEventCount;
        this.maxBatchSize = builder.maxBatchSize;
        this.flushInterval = builder.flushInterval;
        this.processName = builder.processName;
        this.deviceInfoProvider = builder.deviceInfoProvider;
        this.appInfo = builder.appInfo;
        this.sampleRate = builder.sampleRate;
        this.platform = builder.platform;
        this.endpoint = builder.endpoint;
        this.verbose = builder.verbose;
        this.retryCount = builder.retryCount;
        this.buildClass = builder.buildClass;
        this.timeout = builder.timeout;
        this.queueCapacity = builder.queueCapacity;
        this.bufferSize = builder.bufferSize;
        this.appInfoProvider = builder.appInfoProvider;
        this.tag = builder.tag;
    }

    /**
     * Static, so every session uses the same tolerance.
     */
    public static float getFloatTolerance() {
        return FLOAT_TOLERANCE;
    }

    /**
     * Builds a new reporter config on every call from tag and verbose.
     */
    public ErrorReporter.Config getReporterConfig() {
        return new ErrorReporter.Config(tag, verbose);
    }
}

/*
 * Fluent setters fill package-private fields that SessionConfig's constructor reads directly, and
 * each returns the builder so calls chain. Fields that are never set keep Java's defaults: false,
 * 0, 0f or null.
 */
package com.facebook.ads.redexgen.network;

/**
 * Collects a session's settings and providers, then builds the SessionConfig.
 */
public final class SessionConfigBuilder {
    /**
     * Read directly by SessionConfig in the same package, so the builder has no getters.
     */
    boolean enabled;
    long collectionInterval;
    int maxEventCount;
    int maxBatchSize;
    long flushInterval;
    String processName;
    DeviceInfoProvider deviceInfoProvider;
    String appInfo;
    /**
     * No range check is made here: any float is stored as given.
     */
    float sampleRate;
    SdkPlatform platform;
    String endpoint;
    boolean verbose;
    int retryCount;
    Class<?> buildClass;
    int timeout;
    int queueCapacity;
    int bufferSize;
    AppInfoProvider appInfoProvider;
    String tag;

    public SessionConfigBuilder setEnabled(boolean enabled) { this.enabled = enabled; return this; }

    /**
     * Stored as given; nothing here checks for zero or negative values.
     */
    public SessionConfigBuilder setCollectionInterval(long ms) { this.collectionInterval = ms; return this; }

    public SessionConfigBuilder setMaxEventCount(int count) { this.maxEventCount = count; return this; }

    public SessionConfigBuilder setMaxBatchSize(int size) { this.maxBatchSize = size; return this; }

    public SessionConfigBuilder setFlushInterval(long ms) { this.flushInterval = ms; return this; }

    public SessionConfigBuilder setProcessName(String name) { this.processName = name; return this; }

    public SessionConfigBuilder setDeviceInfoProvider(DeviceInfoProvider provider) { this.deviceInfoProvider = provider; return this; }

    public SessionConfigBuilder setAppInfo(String info) { this.appInfo = info; return this; }

    public SessionConfigBuilder setSampleRate(float rate) { this.sampleRate = rate; return this; }

    /**
     * There is no default: unless it is set, platform is null, even though SdkPlatform.CURRENT
     * exists.
     */
    public SessionConfigBuilder setPlatform(SdkPlatform platform) { this.platform = platform; return this; }

    public SessionConfigBuilder setEndpoint(String endpoint) { this.endpoint = endpoint; return this; }

    public SessionConfigBuilder setVerbose(boolean verbose) { this.verbose = verbose; return this; }

    public SessionConfigBuilder setRetryCount(int count) { this.retryCount = count; return this; }

    public SessionConfigBuilder setBuildClass(Class<?> buildClass) { this.buildClass = buildClass; return this; }

    public SessionConfigBuilder setTimeout(int ms) { this.timeout = ms; return this; }

    public SessionConfigBuilder setQueueCapacity(int capacity) { this.queueCapacity = capacity; return this; }

    public SessionConfigBuilder setBufferSize(int size) { this.bufferSize = size; return this; }

    public SessionConfigBuilder setAppInfoProvider(AppInfoProvider provider) { this.appInfoProvider = provider; return this; }

    public SessionConfigBuilder setTag(String tag) { this.tag = tag; return this; }

    /**
     * build can be called more than once; each call copies the current fields into a new config,
     * so a config built before later setter calls keeps the old values.
     */
    public SessionConfig build() {
        return new SessionConfig(this);
    }
}

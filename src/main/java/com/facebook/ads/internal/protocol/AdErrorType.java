/*
 * Enumerates error kinds, each with a numeric code and a default message that AdError's type
 * constructor copies.
 */
package com.facebook.ads.internal.protocol;

/**
 * The kinds of ad error, each with its code and default message.
 */
public enum AdErrorType {
    /**
     * The codes fall in three ranges: 1000s for network and fill, 2000s for server and internal
     * errors, and 7000s for calls made in the wrong state, such as show before load.
     */
    NETWORK_ERROR(1000, "Network error"),
    NO_FILL(1001, "No fill"),
    SERVER_ERROR(2000, "Server error"),
    INTERNAL_ERROR(2001, "Internal error"),
    SHOW_CALLED_BEFORE_LOAD(7001, "show() called before the ad was loaded"),
    LOAD_CALLED_WHILE_SHOWING_AD(7002, "load() called while the ad is showing"),
    INTERSTITIAL_CONTROLLER_IS_NULL(7003, "The interstitial controller has no ad view");

    private final int errorCode;
    private final String defaultErrorMessage;

    AdErrorType(int errorCode, String defaultErrorMessage) {
        this.errorCode = errorCode;
        this.defaultErrorMessage = defaultErrorMessage;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public String getDefaultErrorMessage() {
        return this.defaultErrorMessage;
    }
}

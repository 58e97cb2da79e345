/*
 * Carries an ad error's code and message, built either from explicit values or from an
 * AdErrorType's code and default message.
 */
package com.facebook.ads;

import com.facebook.ads.internal.protocol.AdErrorType;

/**
 * An error that the app hears: a code and its message.
 */
public class AdError {
    /**
     * A shared instance whose code and message are those of SHOW_CALLED_BEFORE_LOAD.
     */
    public static final AdError SHOW_CALLED_BEFORE_LOAD_ERROR = new AdError(AdErrorType.SHOW_CALLED_BEFORE_LOAD);

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public AdError(AdErrorType type) {
        this(type.getErrorCode(), type.getDefaultErrorMessage());
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }
}

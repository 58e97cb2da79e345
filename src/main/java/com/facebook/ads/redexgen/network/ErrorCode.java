/*
 * Plain int constants rather than an enum, so they pass straight into AdErrorLogger.logError's int
 * code and show in the log text after the '#'.
 */
package com.facebook.ads.redexgen.network;

/**
 * Codes that AdErrorLogger records with each failure.
 */
public final class ErrorCode {
    public static final int AD_PARSE_FAILURE = 1001;
    public static final int LOAD_WHILE_SHOWING = 1002;
    public static final int NULL_CONTROLLER = 1003;
    public static final int NULL_AD = 1004;
    public static final int MISSING_DATA = 1005;
    public static final int SESSION_FAILURE = 1006;
    public static final int ADVERTISING_ID_FAILURE = 1007;
    public static final int ID_REFRESH_FAILURE = 1008;
    public static final int ATTRIBUTION_FAILURE = 1009;
    public static final int WINDOW_INFO_FAILURE = 1010;

    /**
     * Holds constants only; no instances.
     */
    private ErrorCode() {
    }
}

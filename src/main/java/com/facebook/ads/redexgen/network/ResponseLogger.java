/*
 * Logs each mode change at info level together with the attached SessionState's mode; before
 * attach, the state part logs as null.
 */
package com.facebook.ads.redexgen.network;

import android.util.Log;

/**
 * Logs each mode a response sets, beside the mode the attached session state holds.
 */
public final class ResponseLogger {
    public static final String TAG = ResponseLogger.class.getSimpleName();
    private SessionState state;

    public void attach(SessionState state) {
        this.state = state;
    }

    public void onModeChanged(SessionMode mode) {
        Log.i(TAG, "mode " + mode + ", state " + (state == null ? null : state.mode));
    }
}

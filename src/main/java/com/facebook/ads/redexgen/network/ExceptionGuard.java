/*
 * Keeps the guarded-off runnables in a synchronized set with weak keys, so any thread may mark or
 * test one and a marked runnable can still be garbage collected.
 */
package com.facebook.ads.redexgen.network;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Takes what a SafeRunnable throws: the failure is logged and that runnable is guarded off, so it
 * does not run again.
 */
public final class ExceptionGuard {
    public static final String TAG = ExceptionGuard.class.getSimpleName();
    /**
     * Weak keys mean membership ends once a source is no longer referenced elsewhere.
     */
    private static final Set<Object> guardedOff = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    public static boolean isDisabledFor(Object source) {
        return guardedOff.contains(source);
    }

    public static void handleThrowable(Throwable throwable, Object source) {
        guardedOff.add(source);
        // Logs with the failing object's class name as the message.
        Log.e(TAG, source.getClass().getName(), throwable);
    }

    private ExceptionGuard() {
    }
}

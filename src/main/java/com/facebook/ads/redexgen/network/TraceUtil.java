/*
 * Thin wrappers over android.os.Trace. Each beginSection must be matched by an endSection on the
 * same thread.
 */
package com.facebook.ads.redexgen.network;

import android.os.Trace;

/**
 * Marks sections of the card recycler's work in the system trace.
 */
public final class TraceUtil {
    public static void beginSection(String sectionName) {
        Trace.beginSection(sectionName);
    }

    public static void endSection() {
        Trace.endSection();
    }

    private TraceUtil() {
    }
}

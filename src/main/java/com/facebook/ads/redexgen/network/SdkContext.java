/*
 * A ContextWrapper that adds nothing, so every call goes to the wrapped base context.
 */
package com.facebook.ads.redexgen.network;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The context the library works in: the app's context, wrapped.
 */
public class SdkContext extends ContextWrapper {
    public SdkContext(Context base) {
        super(base);
    }
}

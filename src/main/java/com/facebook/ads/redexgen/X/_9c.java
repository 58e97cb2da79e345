package com.facebook.ads.redexgen.X;

import android.support.annotation.Nullable;

/**
 * What an ad action does with its url. In JSON an action is its name, in any case.
 */
public enum _9c {
    OPEN_LINK,
    DEEP_LINK;

    // Null for a name that is no action.
    @Nullable
    public static _9c A00(String name) {
        for (_9c action : values()) {
            if (action.name().equalsIgnoreCase(name)) {
                return action;
            }
        }
        return null;
    }
}

/*
 * Two kinds of link action, looked up by name without regard to case through fromName.
 */
package com.facebook.ads.redexgen.X;

import android.support.annotation.Nullable;

/**
 * What an ad action does with its url. In JSON an action is its name, in any case.
 */
public enum LinkActionType {
    OPEN_LINK,
    DEEP_LINK;

    // Null for a name that is no action.
    @Nullable
    public static LinkActionType fromName(String name) {
        // A null name matches nothing, because equalsIgnoreCase returns false for null, so null is
        // returned.
        for (LinkActionType action : values()) {
            if (action.name().equalsIgnoreCase(name)) {
                return action;
            }
        }
        return null;
    }
}

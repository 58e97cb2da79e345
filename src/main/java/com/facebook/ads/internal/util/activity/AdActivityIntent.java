/*
 * An Intent for the given activity class that always carries FLAG_ACTIVITY_NEW_TASK, which an
 * activity start from a non-activity context requires.
 */
package com.facebook.ads.internal.util.activity;

import android.content.Context;
import android.content.Intent;

/**
 * The intent that opens the ad activity. It is started from the application context, so it opens
 * a new task.
 */
public class AdActivityIntent extends Intent {
    public AdActivityIntent(Context context, Class<?> activityClass) {
        super(context, activityClass);
        addFlags(FLAG_ACTIVITY_NEW_TASK);
    }
}

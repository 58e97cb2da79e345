// Stand-in for Google Play services' advertising id client (tests and the example only): one id per install.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Keeps one random id per install in its own SharedPreferences file; {@link #calls} counts the
 * look-ups so that tests can see whether the library asked.
 */
public final class AdvertisingIdClient {
    public static int calls;

    /**
     * Unlike Play services, which throws when called on the main thread or when services are
     * unavailable, this stub never checks the thread and always returns an id.
     */
    public static Info getAdvertisingIdInfo(Context context) {
        calls++;
        SharedPreferences prefs = context.getSharedPreferences("advertising_id_stand_in", Context.MODE_PRIVATE);
        String id = prefs.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("id", id).commit();
        }
        return new Info(id, prefs.getBoolean("limit_tracking", false));
    }

    /** The id and whether the user limits ad tracking. */
    public static final class Info {
        private final String id;
        private final boolean limitTracking;

        Info(String id, boolean limitTracking) {
            this.id = id;
            this.limitTracking = limitTracking;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitTracking;
        }
    }
}

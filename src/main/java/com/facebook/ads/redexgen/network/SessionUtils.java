/*
 * Static helpers for a session: checking whether a SessionMode is ACTIVE, reading the mode out of
 * a JSON response, and adding events to the SessionConfig's shared event record. recordEvent
 * stores each event as the kind, a colon and the Base64 of the name's UTF-8 bytes. It then trims
 * the oldest entries until the record holds at most maxEventCount.
 */
package com.facebook.ads.redexgen.network;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Session helpers: whether a mode is active, the mode a response names, and recording events as
 * "kind:Base64(name)" in the session's bounded record.
 */
public final class SessionUtils {

    /**
     * Null and every mode other than ACTIVE give false.
     */
    public static boolean isActive(@Nullable SessionMode mode) {
        return mode == SessionMode.ACTIVE;
    }

    public static void recordEvent(SessionConfig config, String kind, String name) {
        // NO_WRAP keeps each entry on one line with no line breaks; for example, the name "ab" is
        // stored as kind + ":YWI=".
        String encoded = Base64.encodeToString(name.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        // Locking the record itself means two calls of this method can't interleave their append
        // and their trim.
        synchronized (config.recordedEvents) {
            config.recordedEvents.addLast(kind + ":" + encoded);
            // A loop rather than a single removal, so a record already over the limit is brought
            // back down; with maxEventCount 0 every entry is removed, including the new one.
            while (config.recordedEvents.size() > config.maxEventCount) {
                config.recordedEvents.removeFirst();
            }
        }
    }

    // Reads the mode where SessionController.handleResponse reads it; null when the response
    // names none.
    @Nullable
    public static SessionMode parseMode(String response) {
        try {
            JSONObject session = new JSONObject(response).optJSONObject(SessionController.decodeString(7, 2, 72));
            String modeKey = SessionController.decodeString(0, 2, 28);
            // A missing session object or a missing mode key gives null; a key whose value is not
            // an int makes getInt throw, which is caught below.
            return session == null || !session.has(modeKey) ? null : SessionMode.fromValue(session.getInt(modeKey));
        } catch (JSONException e) {
            // Malformed response JSON also gives null rather than an exception.
            return null;
        }
    }

    private SessionUtils() {
    }
}

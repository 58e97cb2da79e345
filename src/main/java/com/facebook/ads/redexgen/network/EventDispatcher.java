/*
 * dispatch builds the JSON body on the caller's thread, then hands the bytes to the background
 * executor, where post opens a fresh connection per attempt. Nothing is sent unless the config is
 * enabled with a non-empty endpoint. Failures never reach the caller: a JSON error or the last
 * failed attempt goes to ErrorReporter.
 */
package com.facebook.ads.redexgen.network;

import android.content.Context;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends session events as JSON by HTTP POST to the session endpoint, on the background executor,
 * trying again up to retryCount times on a failure or a server error.
 */
public final class EventDispatcher {
    private final SessionConfig config;

    public EventDispatcher(Context context, SessionConfig config) {
        this.config = config;
    }

    public boolean isReady() {
        // All three must hold; a null endpoint and an empty one are treated alike.
        return config.enabled && config.endpoint != null && !config.endpoint.isEmpty();
    }

    public void dispatch(DispatchType type, SessionMode mode, @Nullable String eventName, EventSource source) {
        // The check runs before the body is built, so a disabled session does no JSON work.
        if (!isReady()) return;
        byte[] body;
        try {
            // When eventName is null, put leaves the "event" key out of the body; the device line
            // is read fresh on each dispatch.
            body = new JSONObject()
                    .put("type", type.name())
                    .put("mode", mode.value)
                    .put("event", eventName)
                    .put("source", source.code)
                    .put("process", config.processName)
                    .put("platform", config.platform.name())
                    .put("app", config.appInfo)
                    .put("device", config.deviceInfoProvider.getInfo())
                    .toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            ErrorReporter.report(e);
            return;
        }
        // The body is final once built, so the lambda may capture it; the caller does not wait for
        // the POST.
        SdkExecutors.backgroundExecutor.execute(() -> post(body));
    }

    private void post(byte[] body) {
        IOException failure = null;
        // retryCount counts extra tries: with 2, the loop makes up to 3 attempts.
        for (int attempt = 0; attempt <= config.retryCount; attempt++) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(config.endpoint).openConnection();
                connection.setConnectTimeout(config.timeout);
                connection.setReadTimeout(config.timeout);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
                int status = connection.getResponseCode();
                connection.disconnect();
                // Any status below 500, 4xx included, counts as delivered and ends the loop; only
                // a 5xx answer or an IOException leads to another attempt.
                if (status < 500) return;
                failure = new IOException("session endpoint answered " + status);
            } catch (IOException e) {
                failure = e;
            }
        }
        // Only the last attempt's failure is reported; earlier ones are overwritten.
        ErrorReporter.report(failure);
    }
}

/*
 * Runs one session: it builds the session state, response logger and touch tracker once an active
 * mode is seen, passes touch events to the tracker, and reads response JSON to switch modes and
 * dispatch named events. The touch tracker is set last in initialize and so marks that setup is
 * complete: onTouchEvent and dispatchEvent do nothing until it exists. currentMode is static, so
 * every instance reads and writes the same mode. handleResponse and initialize both lock the
 * instance.
 */
package com.facebook.ads.redexgen.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import javax.annotation.concurrent.ThreadSafe;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({"StaticFieldLeak"})
@ThreadSafe
public final class SessionController {

    public static final AtomicReference<SessionController> instance = new AtomicReference<>();
    public static byte[] stringBytes;

    static {
        initStringBytes();
    }

    // Decodes a string stored as shifted bytes in the static table.
    public static String decodeString(int i, int length, int key) {
        byte[] data = Arrays.copyOfRange(stringBytes, i, i + length);
        for (int index = 0; index < data.length; index++) {
            // Each byte is reduced by 84 and by the key.
            data[index] = (byte) (data[index] - 84 - key);
        }
        return new String(data);
    }

    public static void initStringBytes() {
        stringBytes = new byte[]{
                -30,-28,-38,-33,-40,-47,-43,-2,0,20,15
        };
    }

    public static SessionMode currentMode;
    public final Context context;
    public final SessionConfig config;
    public final AtomicReference<TouchTracker> touchTracker = new AtomicReference<>();
    public final AtomicReference<SessionState> sessionState = new AtomicReference<>();
    public ResponseLogger responseLogger;
    public EventDispatcher eventDispatcher;

    public SessionController(Context context, SessionConfig config, SessionMode currentMode) {
        this.context = context;
        this.config = config;
        this.eventDispatcher = new EventDispatcher(this.context, this.config);
        // Setup runs here only for an active mode, and otherwise waits for handleResponse to bring
        // one.
        if (this.touchTracker.get() == null && SessionUtils.isActive(currentMode)) {
            initialize(currentMode);
        }
    }

    private synchronized void initialize(SessionMode currentMode) {
        // The check is repeated under the lock so that setup runs once, and later calls return
        // here.
        if (this.touchTracker.get() != null) {
            return;
        }
        ErrorReporter.init(this.config.getReporterConfig());
        SessionState state = new SessionState(this.config, this.eventDispatcher);
        this.sessionState.set(state);
        this.responseLogger = new ResponseLogger();
        this.responseLogger.attach(state);
        // The mode is applied to the new state only when the dispatcher reports that it is ready.
        if (this.eventDispatcher.isReady() && SessionUtils.isActive(currentMode)) {
            state.applyMode(currentMode);
        }
        // The static mode and the logger are updated before the tracker is published, so no code
        // sees the tracker while the mode is still old.
        SessionController.currentMode = currentMode;
        this.responseLogger.onModeChanged(currentMode);
        this.touchTracker.set(TouchTracker.create(this.context, this.config));
    }

    @SuppressLint({"CatchGeneralException"})
    public final void onTouchEvent(MotionEvent motionEvent) {
        try {
            if (this.touchTracker.get() == null) return;
            this.touchTracker.get().onTouchEvent(motionEvent);
        } catch (Throwable throwable) {
            // Any failure in tracking is reported here and never reaches the caller's touch
            // handling.
            ErrorReporter.report(throwable);
        }
    }

    @SuppressLint({"CatchGeneralException"})
    public final synchronized boolean handleResponse(String msg) {
        // Null or empty input is rejected before any parsing.
        if (msg == null || msg.isEmpty()) return false;
        boolean handled = false;
        try {
            // A missing key throws JSONException, which is silently caught. A mode change made
            // before such an exception still counts, so a response with a new mode and no event
            // array returns true.
            JSONObject events = new JSONObject(msg).getJSONObject(decodeString(7, 2, 72));
            if (events == null) return false;
            if (events.has(decodeString(0, 2, 28))) {
                SessionMode newMode = SessionMode.fromValue(events.getInt(decodeString(0, 2, 28)));
                // The results are ORed together, so any mode change or dispatched event makes the
                // whole call return true.
                handled |= applyMode(newMode);
            }
            JSONArray eventArray = events.getJSONArray(decodeString(2, 2, 35));
            EventSource eventSource =
                    events.has(decodeString(4, 3, 17)) ?
                            EventSource.fromCode(events.getInt(decodeString(4, 3, 17)))
                            : EventSource.DEFAULT;
            for (int i = 0; i < eventArray.length(); i++) {
                JSONObject event = eventArray.getJSONObject(i);
                if (event.has(decodeString(9, 2, 87))) {
                    String eventName = event.getString(decodeString(9, 2, 87));
                    // Each non-empty name is recorded even when dispatch later declines it.
                    if (eventName == null || eventName.isEmpty()) continue;
                    SessionUtils.recordEvent(config, EventKind.SERVER_EVENT.getKey(), eventName);
                    handled |= dispatchEvent(eventName, eventSource);
                }
            }
        } catch (JSONException ignore) {
        } catch (Throwable throwable) {
            ErrorReporter.report(throwable);
        }
        return handled;
    }

    private boolean dispatchEvent(String eventName, EventSource eventSource) {
        // Events are only dispatched while the shared mode is active and setup is complete. True
        // is returned even when there is no dispatcher.
        if (!SessionUtils.isActive(currentMode)) return false;
        if (this.touchTracker.get() == null) return false;
        if (this.eventDispatcher != null)
            this.eventDispatcher.dispatch(DispatchType.RESPONSE, currentMode, eventName, eventSource);
        return true;
    }

    private boolean applyMode(SessionMode mode) {
        if (SessionUtils.isActive(mode)) {
            // An active mode first runs setup, which does nothing if setup already ran.
            initialize(mode);
        }
        // A mode equal to the current one returns false. An inactive mode is still stored, but it
        // does not undo setup.
        if (mode.equals(currentMode)) return false;
        currentMode = mode;
        if (responseLogger != null)
            responseLogger.onModeChanged(mode);
        return true;
    }
}

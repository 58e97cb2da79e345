/*
 * Checks SessionManager and SessionController against the /session endpoint of AdServerStub:
 * publishing the one shared controller, reading the mode and server events from responses, keeping
 * touches and hooking activity lifecycles. SessionManager.instance and
 * SessionController.currentMode are static, so setUp clears them before every test and points the
 * session endpoint at a fresh stub. Sends run on SdkExecutors.backgroundExecutor, so tests call
 * drain before looking at what the stub received.
 */
package com.facebook.ads.redexgen.network;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Base64;
import android.view.MotionEvent;

import com.facebook.ads.redexgen.stubs.AdServerStub;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    private AdServerStub stub;
    private SdkContext ctx;

    @Before
    public void setUp() throws Exception {
        SessionManager.instance.set(null);
        SessionController.currentMode = null;
        stub = AdServerStub.start(0);
        ctx = new SdkContext(RuntimeEnvironment.getApplication());
        // Sessions are enabled for every test here; tests that need them off overwrite the flag.
        settings().putBoolean(SessionSettings.ENABLED, true)
                .putString(ContextUtils.SESSION_ENDPOINT, stub.url() + "/session").commit();
    }

    @After
    public void tearDown() throws Exception {
        // Draining first lets pending background sends finish before the server goes away.
        drain();
        stub.stop();
    }

    private SharedPreferences.Editor settings() {
        return ContextUtils.getSettings(ctx).edit();
    }

    private static void drain() throws Exception {
        // Waits for three empty tasks one after another, so background work, including tasks
        // queued by earlier tasks, has a chance to finish before the checks.
        for (int i = 0; i < 3; i++) SdkExecutors.backgroundExecutor.submit(() -> { }).get();
    }

    // A response in the shape SessionController.handleResponse reads; no array when no events.
    private static String resp(Integer mode, String... events) throws Exception {
        // For example, resp(1, "x") gives one outer key holding a session with mode 1 and an array
        // of one event object, while resp(null) gives a session with neither.
        JSONObject session = new JSONObject();
        if (mode != null) session.put(SessionController.decodeString(0, 2, 28), mode);
        JSONArray array = new JSONArray();
        for (String e : events) array.put(new JSONObject().put(SessionController.decodeString(9, 2, 87), e));
        if (events.length > 0) session.put(SessionController.decodeString(2, 2, 35), array);
        return new JSONObject().put(SessionController.decodeString(7, 2, 72), session).toString();
    }

    private static MotionEvent touch(float x, float y) {
        // A down event at time 0 with no meta state.
        return MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0);
    }

    private boolean received(String event) {
        // A substring match over every body the stub kept, so an event name found anywhere in a
        // body counts.
        return stub.sessionEvents().stream().anyMatch(body -> body.contains(event));
    }

    @Test
    public void createSessionPublishesOneControllerThatTakesTheMode() throws Exception {
        // With sessions disabled, createSession publishes no controller.
        settings().putBoolean(SessionSettings.ENABLED, false).commit();
        SessionManager.createSession(ctx, resp(1));
        assertNull(SessionManager.instance.get());

        settings().putBoolean(SessionSettings.ENABLED, true).commit();
        // initialize with mode 1 yields ACTIVE, and a later createSession keeps the first
        // controller instead of replacing it.
        SessionManager.initialize(ctx, resp(1));
        SessionController controller = SessionManager.instance.get();
        assertEquals(SessionMode.ACTIVE, controller.sessionState.get().mode);
        SessionManager.createSession(ctx, resp(1));
        assertSame(controller, SessionManager.instance.get());
    }

    @Test
    public void dispatchResponseRecordsAndSendsServerEvents() throws Exception {
        // With no controller yet, mode 0 creates none, and its event is never sent.
        SessionManager.dispatchResponse(ctx, resp(0, "ev_dropped"));
        drain();
        assertNull(SessionManager.instance.get());

        SessionManager.dispatchResponse(ctx, resp(1, "ev_first"));
        drain();
        SessionController controller = SessionManager.instance.get();
        assertNotNull(controller);
        // A response without a mode still passes its events to the existing controller.
        SessionManager.dispatchResponse(ctx, resp(null, "ev_second"));
        drain();
        assertTrue(received("ev_first"));
        assertTrue(received("ev_second"));
        assertFalse(received("ev_dropped"));
        // A recorded event is the kind key, a colon, and the Base64 of the event name with no line
        // wrapping.
        String record = EventKind.SERVER_EVENT.getKey() + ":"
                + Base64.encodeToString("ev_second".getBytes(), Base64.NO_WRAP);
        assertTrue(controller.config.recordedEvents.contains(record));
    }

    @Test
    public void handleResponseKeepsModeAndSkipsEventsWhileInactive() throws Exception {
        SessionManager.createSession(ctx, null);
        SessionController controller = SessionManager.instance.get();
        // An empty response returns false; mode 0 returns true and sets the static currentMode to
        // INACTIVE, after which a response with events returns false and sends nothing.
        assertFalse(controller.handleResponse(""));
        assertTrue(controller.handleResponse(resp(0)));
        assertEquals(SessionMode.INACTIVE, SessionController.currentMode);
        assertFalse(controller.handleResponse(resp(null, "ev_inactive")));
        drain();
        assertTrue(stub.sessionEvents().isEmpty());
    }

    @Test
    public void touchesAreKeptAsFloatVectors() throws Exception {
        SessionManager.createSession(ctx, resp(1));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Starting from x 10, the touch half a tolerance away is expected to be dropped and the
        // one two tolerances away kept, and the touch with a null activity is ignored, which
        // leaves 2 touches.
        float tolerance = SessionConfig.getFloatTolerance();
        SessionManager.onTouchEvent(activity, touch(10, 10));
        SessionManager.onTouchEvent(activity, touch(10 + tolerance / 2, 10));
        SessionManager.onTouchEvent(activity, touch(10 + tolerance * 2, 10));
        SessionManager.onTouchEvent(null, touch(50, 50));

        List<FloatVector> touches = SessionManager.instance.get().touchTracker.get().touches;
        assertEquals(2, touches.size());
        JSONObject json = touches.get(1).toJson(new JSONObject());
        // Each stored touch serializes under a single key to an object with four fields.
        assertEquals(4, json.getJSONObject(json.keys().next()).length());
    }

    @Test
    public void lifecycleCallbacksRegisterForApplicationOnly() throws Exception {
        // With lifecycle tracking off, registering on an activity leaves a new activity's window
        // callback as the activity itself.
        settings().putBoolean(SessionSettings.LIFECYCLE_TRACKING, false).commit();
        SessionManager.createSession(ctx, resp(1));
        SessionManager.registerActivityCallbacks(Robolectric.buildActivity(Activity.class).setup().get());
        Activity plain = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(plain, plain.getWindow().getCallback());

        // Registering on the application wraps the window callbacks of new activities, so a touch
        // dispatched to the window reaches the touch tracker even with the setting off.
        SessionManager.registerActivityCallbacks(RuntimeEnvironment.getApplication());
        Activity tracked = Robolectric.buildActivity(Activity.class).setup().get();
        tracked.getWindow().getCallback().dispatchTouchEvent(touch(5, 5));
        assertEquals(1, SessionManager.instance.get().touchTracker.get().touches.size());
    }
}

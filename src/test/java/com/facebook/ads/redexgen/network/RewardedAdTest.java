/*
 * Feeds Message objects straight into RewardedAdMessageHandler.handleMessage, with no Looper
 * involved, and checks how each what code changes RewardedAdState, RewardedAdEventHandler and the
 * listener. The listener is a proxy over whichever listener interfaces a test names. For each call
 * it records the second argument if there is one, or else the method name, so errors show up as
 * AdError objects and plain callbacks as names.
 */
package com.facebook.ads.redexgen.network;

import static com.facebook.ads.redexgen.network.RewardedAdMessageHandler.decodeString;
import static org.junit.Assert.*;

import android.os.Bundle;
import android.os.Message;
import com.facebook.ads.*;
import java.lang.reflect.Proxy;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RewardedAdTest {
    List<Object> heard = new ArrayList<>();
    RewardedAdState state = new RewardedAdState(new RewardedVideoAd("p"));
    RewardedAdEventHandler events = new RewardedAdEventHandler();

    /**
     * Each send builds a new handler over the shared state and events, so only those two carry
     * over between sends; data, when given, is nested under one bundle key from decodeString.
     */
    void send(int what, Bundle data) {
        Message m = Message.obtain();
        m.what = what;
        if (data != null) {
            m.getData().putBundle(decodeString(80, 17, 115), data);
        }
        new RewardedAdMessageHandler(new AdActivityContext(RuntimeEnvironment.getApplication()),
                state, events, new RewardedAdLoader()).handleMessage(m);
    }

    void listen(Class<?>... types) {
        state.listener = (RewardedVideoAdListener) Proxy.newProxyInstance(getClass().getClassLoader(), types,
                (p, m, a) -> heard.add(a != null && a.length > 1 ? a[1] : m.getName()));
    }

    @Test
    public void loadStoresTimingAndTellsListener() {
        listen(RewardedVideoAdListener.class);
        // A pending request is set first so the test can see the handler clear it.
        state.setPendingRequest(Message.obtain());
        Bundle b = new Bundle();
        b.putLong(decodeString(154, 26, 88), 42L);
        b.putInt(decodeString(52, 25, 66), 30);
        // For code 2100 the test expects the handler to copy the long and the int from the bundle
        // into adTimestamp and adDuration, clear the pending request and call onAdLoaded.
        send(2100, b);
        assertEquals(42L, state.adTimestamp);
        assertEquals(30, state.adDuration);
        assertNull(state.pendingRequest);
        assertEquals(RewardEventState.LOADED, events.state);
        assertEquals(List.of("onAdLoaded"), heard);
    }

    @Test
    public void eventsReachOnlyListenersThatHaveThem() {
        listen(S2SRewardedVideoAdListener.class, RewardedVideoAdExtendedListener.class);
        // With the server and extended listener interfaces, each code produces exactly one
        // callback, in the same order as the names asserted below.
        for (int what : new int[]{2104, 2105, 2110, 3000, 3001, 3002, 2106}) {
            send(what, null);
        }
        assertEquals(List.of("onAdClicked", "onLoggingImpression", "onRewardedVideoClosed",
                "onRewardedVideoCompleted", "onRewardServerSuccess", "onRewardServerFailed",
                "onRewardedVideoActivityDestroyed"), heard);
        heard.clear();
        // A plain RewardedVideoAdListener lacks these methods, so 3001, 3002 and 2106 call
        // nothing, yet 2106 still clears the pending request and sets ACTIVITY_DESTROYED.
        listen(RewardedVideoAdListener.class);
        state.setPendingRequest(Message.obtain());
        send(3001, null);
        send(3002, null);
        send(2106, null);
        assertEquals(List.of(), heard);
        assertNull(state.pendingRequest);
        assertEquals(RewardEventState.ACTIVITY_DESTROYED, events.state);
    }

    @Test
    public void errorsReachListenerOrAreLogged() {
        listen(RewardedVideoAdListener.class);
        for (int what : new int[]{10, 2103}) {
            Bundle b = new Bundle();
            // The error code is what plus one so it cannot be mistaken for the message code; for
            // example, 2103 carries code 2104 and message m2103.
            b.putInt(decodeString(34, 18, 48), what + 1);
            b.putString(decodeString(124, 21, 17), "m" + what);
            state.setPendingRequest(Message.obtain());
            send(what, b);
            AdError e = (AdError) heard.remove(0);
            assertEquals(what + 1, e.getErrorCode());
            assertEquals("m" + what, e.getErrorMessage());
            assertNull(state.pendingRequest);
            assertEquals(RewardEventState.ERROR, events.state);
        }
        state.setPendingRequest(Message.obtain());
        // Code 10 without a bundle gives MISSING_DATA, clears the pending request, skips the
        // listener and writes one log entry under AdErrorLogger.TAG.
        send(10, null);
        assertEquals(RewardEventState.MISSING_DATA, events.state);
        assertNull(state.pendingRequest);
        assertTrue(heard.isEmpty());
        assertEquals(1, ShadowLog.getLogsForTag(AdErrorLogger.TAG).size());

        // Over a state built with a null ad, code 2104 reaches no listener and adds a second log
        // entry.
        state = new RewardedAdState(null);
        listen(RewardedVideoAdListener.class);
        send(2104, null);
        assertTrue(heard.isEmpty());
        assertEquals(2, ShadowLog.getLogsForTag(AdErrorLogger.TAG).size());
    }
}

/*
 * Robolectric tests for AdClickHandler, with the test itself as event logger, click listener and
 * named-event listener so every callback is added to heard. click() runs handleClick, waits on the
 * background executor, and then describes the next started activity. The description covers its
 * action, data, NEW_TASK flag, the ad data copied into extra, and whether a decoded key was added.
 * It returns null when no activity started.
 */
package com.facebook.ads.redexgen.network;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import com.facebook.ads.redexgen.X.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class AdClickTest implements AdEventLogger, AdClickListener, NamedEventListener {
    final List<String> heard = new ArrayList<>();
    final AdActivityContext ctx = new AdActivityContext(RuntimeEnvironment.getApplication());
    final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    final AdData adData = new AdData(Collections.singletonMap("k", "v"));
    final AdClickHandler handler = new AdClickHandler(ctx, "ad", adData, new AdWindowState(ctx), this, this);

    /**
     * The prefix letters tell the callbacks apart, r for logClick and T for logEvent; each shows
     * the k value of the data it received.
     */
    public void logClick(String token, Map<String, String> data) { heard.add("r" + data.get("k")); }
    public void logEvent(String token, Map<String, String> data) { heard.add("T" + data.get("k")); }
    /**
     * "bg listener" marks a call on a thread with no Looper, which separates background-executor
     * calls from main-thread calls.
     */
    public void onAdClicked() { heard.add(android.os.Looper.myLooper() == null ? "bg listener" : "listener"); }
    public void onEvent(String id) { heard.add(id); }

    String click() throws Exception {
        handler.setClickListener(this);
        Map<String, String> extra = new HashMap<>();
        handler.handleClick("tok", "https://example.com/x", extra);
        // Blocks until an empty task on backgroundExecutor completes, giving an async click time
        // to finish before the intent is read.
        SdkExecutors.backgroundExecutor.submit(() -> {}).get();
        Intent intent = app.getNextStartedActivity();
        return intent == null ? null : intent.getAction() + " " + intent.getDataString() + " " + (intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) + " " + extra.get("k") + " " + extra.containsKey(ExtraDataBuilder.decodeString(11, 5, 46));
    }

    @Test
    public void clickOpensTheUrlWithTheAdDataAndIsHeard() throws Exception {
        // A synchronous click starts an ACTION_VIEW with NEW_TASK, copies v into extra and adds
        // the decoded key. The callbacks arrive in order: an event without k, the listener on the
        // main thread, then the ad event.
        assertEquals(Intent.ACTION_VIEW + " https://example.com/x " + Intent.FLAG_ACTIVITY_NEW_TASK + " v true", click());
        assertEquals(Arrays.asList("Tnull", "listener", "ad"), heard);
    }

    @Test
    public void asyncClickOpensOnTheBackgroundExecutor() throws Exception {
        // With async click on, logClick also runs, and the listener is called from a thread with
        // no Looper.
        ContextUtils.getSettings(ctx).edit().putBoolean(ReportSettings.KEY_ASYNC_CLICK, true).commit();
        assertNotNull(click());
        assertEquals(Arrays.asList("Tnull", "rnull", "bg listener", "ad"), heard);
    }

    @Test
    public void clickOnRestrictedLockScreenIsOnlyLogged() throws Exception {
        // Restricted input mode blocks the open: no activity starts, the event is logged twice,
        // and neither the listener nor the named event is called.
        shadowOf((KeyguardManager) ctx.getSystemService(Context.KEYGUARD_SERVICE)).setInRestrictedInputMode(true);
        assertNull(click());
        assertEquals(Arrays.asList("Tnull", "Tnull"), heard);
    }

    @Test
    public void failingOpenSkipsListenerAndCallback() throws Exception {
        // checkActivities(true) makes the start fail because no activity handles the intent, so
        // the listener and event callback are skipped. triggerAction still logs the ad data (Tv),
        // and once checks are off it opens the target.
        app.checkActivities(true);
        assertNull(click());
        assertEquals(Arrays.asList("Tnull"), heard);
        AdClickHandler.triggerAction(ctx, adData, new AdWindowState(ctx), this, new ActionTarget("https://example.com/t"), "tok");
        assertEquals(Arrays.asList("Tnull", "Tv"), heard);
        app.checkActivities(false);
        AdClickHandler.triggerAction(ctx, adData, new AdWindowState(ctx), this, new ActionTarget("https://example.com/t"), "tok");
        assertEquals("https://example.com/t", app.getNextStartedActivity().getDataString());
    }
}

/*
 * Robolectric tests for InstreamAdAdapter, with the test acting as both the listener and the view
 * API so callbacks are recorded in heard. They check how the ad content view is placed in the
 * InstreamVideoAdView, and which events reach the listener and when.
 */
package com.facebook.ads.redexgen.network;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import com.facebook.ads.*;
import com.facebook.ads.internal.api.InstreamVideoAdViewApi;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InstreamAdTest implements InstreamVideoAdListener, InstreamVideoAdViewApi {
    final List<String> heard = new ArrayList<>();
    final AdActivityContext ctx = new AdActivityContext(RuntimeEnvironment.getApplication());
    final InstreamVideoAdView view = new InstreamVideoAdView(ctx, "p1");
    final InstreamAdAdapter adapter = new InstreamAdAdapter(this, this, view, null, ctx, "p1");

    public void setIsAdLoaded(boolean loaded) { heard.add("isLoaded " + loaded); }
    public void onError(Ad ad, AdError e) { heard.add("error " + e.getErrorCode() + ad.getPlacementId()); }
    public void onAdLoaded(Ad ad) { heard.add("loaded " + ad.getPlacementId()); }
    public void onAdClicked(Ad ad) { heard.add("clicked"); }
    public void onLoggingImpression(Ad ad) { heard.add("impression"); }
    public void onAdStarted(Ad ad) { heard.add("started"); }

    @Test
    public void contentFillsTheViewWithPlacementViewOnTopWhenSet() {
        View content = new View(ctx);
        // The content becomes the only child, with MATCH_PARENT (-1) width and height.
        adapter.onAdViewReady(null, content);
        assertEquals(1, view.getChildCount());
        assertSame(content, view.getChildAt(0));
        assertEquals(-1, content.getLayoutParams().width);
        assertEquals(-1, content.getLayoutParams().height);

        // With SHOW_PLACEMENT_VIEW set, a second call keeps the content first and adds a
        // PlacementView above it; a null content view throws IllegalStateException.
        ContextUtils.getSettings(ctx).edit().putBoolean(PlacementViewFactory.SHOW_PLACEMENT_VIEW, true).commit();
        adapter.onAdViewReady(null, content);
        assertEquals(2, view.getChildCount());
        assertSame(content, view.getChildAt(0));
        assertTrue(view.getChildAt(1) instanceof PlacementView);

        assertThrows(IllegalStateException.class, () -> adapter.onAdViewReady(null, null));
    }

    @Test
    public void eventsReachTheListenerOnTheMainThread() {
        adapter.onAdLoaded(null);
        // setIsAdLoaded runs at once, but the listener calls are posted to the main looper, so
        // they appear only after it idles.
        assertEquals(Arrays.asList("isLoaded true"), heard);
        adapter.onAdStarted(null);
        adapter.onAdError(null, new AdError(7, "x"));
        adapter.onAdImpression(null);
        adapter.onAdDismissed(null);
        shadowOf(Looper.getMainLooper()).idle();
        // The error carries code 7 with placement id p1, and onAdDismissed adds no entry.
        assertEquals(Arrays.asList("isLoaded true", "loaded p1", "started", "error 7p1", "impression"), heard);
    }
}

/*
 * Drives InterstitialAdController under Robolectric: each test loads an ad from a bid payload or
 * from AdServerStub, then shows or destroys it, and checks the last event the controller's sink
 * reported. Background work is awaited through settle, which waits on
 * SdkExecutors.backgroundExecutor and then runs the main looper, so results posted back to the
 * main thread are in place before assertions. Settings written through ContextUtils.getSettings
 * decide where ads are fetched from and whether a load may run while an ad is showing.
 */
package com.facebook.ads.redexgen.network;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.internal.protocol.AdErrorType;
import com.facebook.ads.redexgen.X.AdActivityIntents;
import com.facebook.ads.redexgen.stubs.AdServerStub;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Interstitial ads: load, show and destroy through InterstitialAdController, and the parts they join. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {
    /**
     * Sink events in arrival order, each stored as the event followed by the error code when an
     * error came with it; last() reads the newest one.
     */
    private final List<String> heard = new ArrayList<>();
    private Application app;
    private InterstitialAdController controller;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // JUnit builds a new test instance per test method, so heard is empty at the start of each
        // test and every test gets its own controller on placement p1.
        controller = controller("p1");
    }

    private InterstitialAdController controller(String placement) {
        // The sink ignores the id and flattens each callback into one string, so assertions
        // compare against an AdEventSink constant concatenated with getErrorCode().
        return new InterstitialAdController(new AdConfig(app, placement),
                (id, event, error) -> heard.add(event + (error == null ? "" : error.getErrorCode())), "u");
    }

    /**
     * One ad with content type 1 and markup that wraps the id in a paragraph; ad("a1") carries
     * <p>a1</p>, which the show test reads back out of the WebView.
     */
    private static JSONObject ad(String id) throws Exception {
        return new JSONObject().put("id", id).put("placement_id", "p1")
                .put("content", new JSONObject().put("type", 1).put("markup", "<p>" + id + "</p>"));
    }

    /**
     * Waits until an empty task submitted to the background executor has finished, then runs every
     * task pending on the main looper; without the idle step, callbacks posted to the main thread
     * would not have run yet.
     */
    private static void settle() throws Exception {
        SdkExecutors.backgroundExecutor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void load(InterstitialAdController c, String payload) throws Exception {
        // The payload is a single ad, an object holding a list of ads, arbitrary text, or null,
        // which makes the controller fetch from the ad server instead.
        c.loadAd(null, payload);
        settle();
    }

    private String last() {
        return heard.get(heard.size() - 1);
    }

    @Test
    public void loadsFromBidPayloadSkippingMalformedEntries() throws Exception {
        load(controller, ad("a1").toString());
        assertEquals(AdEventSink.LOADED, last());
        assertTrue(controller.isAdReady());
        assertEquals("a1", controller.context.getAd().getId());

        // The list starts with a number rather than an ad object; the test expects that entry to
        // be skipped with a log under AdErrorLogger.TAG, and the first valid entry, a2, to become
        // the current ad.
        JSONArray list = new JSONArray().put(7).put(ad("a2")).put(ad("a3"));
        load(controller, new JSONObject().put(AdListResponse.decodeString(19, 8, 124), list).toString());
        assertEquals(AdEventSink.LOADED, last());
        assertTrue(controller.isAdReady());
        assertEquals("a2", controller.context.getAd().getId());
        assertFalse(ShadowLog.getLogsForTag(AdErrorLogger.TAG).isEmpty());

        // Text that is not JSON ends in INTERNAL_ERROR and leaves the controller not ready, even
        // though an ad was ready before this load.
        load(controller, "not json");
        assertEquals(AdEventSink.ERROR + AdErrorType.INTERNAL_ERROR.getErrorCode(), last());
        assertFalse(controller.isAdReady());
    }

    @Test
    public void loadsFromAdServerAtEndpointSetting() throws Exception {
        // With no endpoint stored yet, a load without a payload fails with NETWORK_ERROR.
        load(controller, null);
        assertEquals(AdEventSink.ERROR + AdErrorType.NETWORK_ERROR.getErrorCode(), last());

        AdServerStub server = AdServerStub.start(0);
        try {
            // commit writes synchronously, so the endpoint is stored before the load reads it.
            ContextUtils.getSettings(app).edit().putString(ContextUtils.AD_SERVER_ENDPOINT, server.url()).commit();
            load(controller, null);
            assertEquals(AdEventSink.LOADED, last());
            assertTrue(controller.isAdReady());
            // The stub echoes the placement_id query value back, so the controller must have sent
            // p1 in its request.
            assertEquals("p1", controller.context.getAd().getPlacementId());
            assertEquals(AdConstants.INTERSTITIAL, controller.context.getAd().getAdContent().getType());

            // An empty placement makes the stub answer 400; the test expects this to surface as
            // SERVER_ERROR and to clear the loading flag.
            InterstitialAdController noPlacement = controller("");
            load(noPlacement, null);
            assertEquals(AdEventSink.ERROR + AdErrorType.SERVER_ERROR.getErrorCode(), last());
            assertFalse(noPlacement.isLoading());
        } finally {
            server.stop();
        }
    }

    @Test
    public void showStartsActivityThatShowsTheAd() throws Exception {
        load(controller, ad("a1").toString());
        assertTrue(controller.showAd());
        assertEquals(AdEventSink.DISPLAYED, last());
        // showAd only starts an intent for AudienceNetworkActivity, so the test builds the
        // activity from that intent itself.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AudienceNetworkActivity.class.getName(), started.getComponent().getClassName());

        AudienceNetworkActivity activity = Robolectric.buildActivity(AudienceNetworkActivity.class, started).setup().get();
        assertEquals("a1", activity.getIntent().getStringExtra(AdActivityIntents.EXTRA_AD_ID));
        // The WebView is expected to be the first child of the content view, with the ad's markup
        // passed to loadDataWithBaseURL.
        WebView web = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("<p>a1</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);

        // An intent without the ad extras makes the activity finish during create.
        Intent unknown = new Intent(app, AudienceNetworkActivity.class);
        assertTrue(Robolectric.buildActivity(AudienceNetworkActivity.class, unknown).create().get().isFinishing());
    }

    @Test
    public void showBeforeLoadAndLoadWhileShowingAreRefused() throws Exception {
        assertFalse(controller.showAd());
        assertEquals(AdEventSink.ERROR + AdErrorType.SHOW_CALLED_BEFORE_LOAD.getErrorCode(), last());

        load(controller, ad("a1").toString());
        assertTrue(controller.showAd());
        // A second showAd while the first ad is showing is refused.
        assertFalse(controller.showAd());
        // Loading while showing fails with LOAD_CALLED_WHILE_SHOWING_AD, and the shown ad a1 stays
        // current.
        load(controller, ad("a2").toString());
        assertEquals(AdEventSink.ERROR + AdErrorType.LOAD_CALLED_WHILE_SHOWING_AD.getErrorCode(), last());
        assertEquals("a1", controller.context.getAd().getId());

        // Once LOAD_WHILE_SHOWING is stored, the same load succeeds and replaces the current ad
        // with a2.
        ContextUtils.getSettings(app).edit().putBoolean(ContextUtils.LOAD_WHILE_SHOWING, true).commit();
        load(controller, ad("a2").toString());
        assertEquals(AdEventSink.LOADED, last());
        assertEquals("a2", controller.context.getAd().getId());
    }

    @Test
    public void destroyReleasesTheView() throws Exception {
        load(controller, ad("a1").toString());
        // The intent is packed before showAd, so after destroy the test can check that the ad it
        // referred to can no longer be found.
        Intent intent = AdActivityIntents.packExtras(AdActivityIntents.createIntent(controller.context));
        controller.showAd();
        controller.destroy();
        assertEquals(AdEventSink.DISMISSED, last());
        assertNull(InterstitialAdController.getAdView(controller));
        assertFalse(controller.isLoading());
        assertFalse(controller.isShown);
        assertNull(AdActivityIntents.findAd(AdActivityIntents.unpackExtras(intent, getClass().getClassLoader())));
    }

    @Test
    public void standaloneAdTakesTypeAndRewardFromContent() throws Exception {
        JSONObject json = new JSONObject().put("id", "s").put("type", 3);
        // json.put changes the same object, so the third call sees id, type and reward together:
        // no reward key gives count 0, and one reward gives 1.
        assertEquals(3, SingleAdInfoResponse.fromJson(json).getAdType());
        assertEquals(0, SingleAdInfoResponse.fromJson(json).getRewardCount());
        assertEquals(1, SingleAdInfoResponse.fromJson(json.put("reward", "coin")).getRewardCount());
    }

    @Test
    public void webViewLoaderCountsLoadAndRunsSuffix() throws Exception {
        // An AdInfo made from an empty object, then filled from a content block that holds only a
        // script.
        AdInfo info = AdInfo.fromJson(new JSONObject());
        info.loadFromJson(new JSONObject().put("content", new JSONObject().put("script", "go()")));
        WebView web = new WebView(app);
        new AdWebViewLoader(new WebViewAdController(web, info)).loadAdContent();
        assertEquals(1, info.getAdContent().loadCount);
        // Each loadAdContent raises the content's loadCount by one, and the loaded URL is the
        // prefix from AdWebViewLoader.decodeString followed by the script text.
        assertEquals(AdWebViewLoader.decodeString(0, 11, 95) + "go()", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void bundleTravelsAsBytes() {
        Bundle data = new Bundle();
        data.putString("k", "v");
        Bundle carrier = new Bundle();
        AdActivityIntents.packBundle(carrier, data);
        assertEquals("v", AdActivityIntents.unpackBundle(carrier, getClass().getClassLoader()).getString("k"));
        // A carrier bundle with nothing packed in it makes unpackBundle throw
        // IllegalStateException rather than return null.
        assertThrows(IllegalStateException.class, () -> AdActivityIntents.unpackBundle(new Bundle(), getClass().getClassLoader()));
    }
}
